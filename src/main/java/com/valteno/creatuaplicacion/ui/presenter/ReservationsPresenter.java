/*
 * Runs a contact screen that sends a reservation, an appointment or a plain contact form. On
 * initialize it requests the app design and the company record from the user repository. The
 * design styles the buttons and fonts, and the company record decides which social buttons, email
 * and telephone entries are shown. It then prefills name, email and telephone from the logged-in
 * user. The picked date and the loaded company are kept in fields that later handlers read for
 * sending and for dialog names and URLs. On send, the form is validated and the contact type
 * decides which repository or use-case call receives it.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import java.util.ArrayList;
import java.util.List;

public class ReservationsPresenter
        extends Presenter<ReservationsPresenter.MVPView, ReservationsPresenter.Navigator> {

    Context context;
    SendContactForm sendContactForm;
    UserRepository userRepository;
    GetAppId getAppId;
    /**
     * These are placeholders that the repository responses replace. Until then, handlers such as
     * onFacebookAccepted read names and URLs from these empty objects.
     */
    Design design = new Design();
    Company company = new Company();
    long date = 0;
    /**
     * Decides whether the company email and telephone come from the booking or the reservation
     * fields. Only Section.APPOINTMENT selects the booking values.
     */
    long sectionId = Section.RESERVATIONS;

    public ReservationsPresenter(Context context,
                                 SendContactForm sendContactForm,
                                 UserRepository userRepository,
                                 GetAppId getAppId) {
        this.context = context;
        this.sendContactForm = sendContactForm;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override public void initialize() {
        requestDesign();
        requestCompanyInfo();
        // Prefill reads the repository's logged user directly, without waiting for either request
        // started before it.
        fillFormFieldsIfUserIsLogged();
    }

    public void onSectionIdReceived(long sectionId) {
        // Read inside the company callback, so it has to be set before that response arrives;
        // calling it before initialize ensures that.
        this.sectionId = sectionId;
    }

    private void fillFormFieldsIfUserIsLogged() {
        if(userRepository.isUserLogged()) {
            User user = userRepository.getLoggedUser();
            view.fillNameField(user.getName());
            view.fillEmailField(user.getEmail());
            view.fillTelephoneField(user.getTelephone());
        }
    }

    private void requestDesign() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(Design design) {
                // The design is stored on the presenter, but every property is applied right here.
                // Absent properties leave the view's own styling untouched.
                ReservationsPresenter.this.design = design;
                if(ReservationsPresenter.this.design.hasButtonTextColor()) {
                    view.setButtonsTextColor(ReservationsPresenter.this.design.getButtonTextColor());
                }
                if(ReservationsPresenter.this.design.hasButtonBackgroundColor()) {
                    view.tintButtonsBackground(ReservationsPresenter.this.design.getButtonsBackgroundColor());
                }
                if(ReservationsPresenter.this.design.hasHeaderColor()) {
                    view.tintLoadingProgressBar(ReservationsPresenter.this.design.getHeaderColor());
                }
                if(ReservationsPresenter.this.design.hasButtonsFontName()) {
                    view.setButtonsFont(ReservationsPresenter.this.design.getButtonsFontName());
                }
                if(ReservationsPresenter.this.design.hasHeaderFontName()) {
                    view.setTitleFont(ReservationsPresenter.this.design.getHeaderFontName());
                }
            }
            @Override public void onError(Exception e) {
               view.showError(e.getMessage());
            }
            @Override public void onNoInternetAvailable() {
              view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    // get company
    protected void requestCompanyInfo() {
        userRepository.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company company) {
                ReservationsPresenter.this.company = company;
                // A social button is hidden only when its URL is missing; the others stay in
                // whatever state the view gave them.
                if (!ReservationsPresenter.this.company.hasInstagramUrl()) {
                    view.hideInstagramButton();
                }
                if (!ReservationsPresenter.this.company.hasFacebookUrl()) {
                    view.hideFacebookButton();
                }
                if (!ReservationsPresenter.this.company.hasYouTubeUrl()) {
                    view.hideYouTubeButton();
                }
                if (!ReservationsPresenter.this.company.hasTwitterUrl()) {
                    view.hideTwitterButton();
                }
                if (!ReservationsPresenter.this.company.hasGooglePlusUrl()) {
                    view.hideGooglePlusButton();
                }
                if(company.hasEmail()) {
                    // For example, with sectionId equal to Section.APPOINTMENT the booking address
                    // is shown, while RESERVATIONS or any other section shows the reservations
                    // address.
                    String email = (sectionId == Section.APPOINTMENT) ?
                            company.getEmailForBookings() : company.getEmailForReservations();
                    view.showCompanyEmail(email);
                } else {
                    view.hideCompanyEmail();
                }
                if(company.hasTelephoneNumber()) {
                    // Uses the same section rule as the email: booking telephone for appointments,
                    // reservations telephone otherwise.
                    String telephoneNumber = (sectionId == Section.APPOINTMENT) ?
                            company.getTelephoneForBookings() : company.getTelephoneForReservations();
                    view.showCompanyTelephoneNumber(telephoneNumber);
                } else {
                    view.hideTelephoneNumber();
                }
                if(company.hasTelephone2()) {
                    // The second number has no section-specific choice, and onWhatsappClicked
                    // passes this same value to its dialog.
                    view.showCompanyTelephoneNumber2(company.getTelephone2());
                } else {
                    view.hideTelephone2();
                }
            }
            @Override public void onError(Exception e) {
                view.showError(e.getMessage());
            }
            @Override public void onNoInternetAvailable() {
              view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override public void resume() {
    }

    @Override public void pause() {
    }

    @Override public void destroy() {
    }

    public void onDateClicked() {
        view.showDatePicker();
    }

    public void onDateSelected(int yyyy, int mm, int dd) {
        // Builds a d/m/yyyy string without zero padding (day 5 gives "5", not "05") and lets
        // DateUtil turn it into the stored long. The same three ints go to the view unchanged.
        date = DateUtil.parseDateSimple(dd + "/" + mm + "/" + yyyy);
        view.showDateSelected(yyyy, mm, dd);
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    public void onSendClicked(String name, String email,
                              String telephone, String message, int contactType) {

        ContactForm contactForm = new ContactForm();
        // Plain contact forms carry the constant CT.DEFAULT_APP_ID, whereas the reservation and
        // appointment paths take the id from getAppId.
        contactForm.setAppId(CT.DEFAULT_APP_ID);
        contactForm.setName(name);
        contactForm.setEmail(email);
        contactForm.setTelephone(telephone);
        contactForm.setMessage(message);
        // Sends the date picked last (midnight of that day), 0 until one is picked.
        contactForm.setDate(date);
        contactForm.setType(contactType);

        // Validation covers only name, email, telephone and message; the date and contact type are
        // not checked.
        boolean validContactForm = validateFields(contactForm);
        if(validContactForm) {
            // Every branch hides the loading indicator in both its success and error callbacks, so
            // the indicator is cleared whichever way the request ends.
            view.showLoading();
            // 1: reservation, 2: appointment, anything else: plain contact form
            switch (contactForm.getType()) {
                case 1:
                    // The ContactForm serves only for validation on this path. The reservation is
                    // built afresh from the same arguments plus the logged user, and
                    // createReservation accepts a null user.
                    userRepository.insertReservation(
                            createReservation(name, email, telephone,
                            message, date, userRepository.getLoggedUser(), getAppId.getAppId()),
                            new InsertReservation.Listener() {
                        @Override public void onSuccess(Reservation reservation) {
                            view.hideLoading();
                            view.showContactSuccesfulDialog();
                        }
                        @Override public void onError(Exception exception) {
                            view.hideLoading();
                            view.showError(exception.getMessage());
                        }
                    });
                    break;
                case 2:
                    userRepository.insertAppointment(
                            createAppointment(name, email, telephone, message, date,
                            userRepository.getLoggedUser(), getAppId.getAppId()),
                            new InsertAppointment.Listener() {
                        @Override public void onSuccess(Appointment appointment) {
                            view.hideLoading();
                            view.showContactSuccesfulDialog();
                        }
                        @Override public void onError(Exception exception) {
                            view.hideLoading();
                            view.showError(exception.getMessage());
                        }
                    });
                    break;
                default:
                    // Only this path sends the ContactForm object itself, carrying its type and
                    // date.
                    sendContactForm.sendContactForm(contactForm, new SendContactForm.Listener() {
                        @Override public void onSuccess(ContactForm user) {
                            view.hideLoading();
                            view.showContactSuccesfulDialog();
                        }
                        @Override public void onError(Exception exception) {
                            view.hideLoading();
                            view.showError(exception.getMessage());
                        }
                    });
                    break;
            }
        } else {
            markErrors(contactForm);
        }
    }

    private Reservation createReservation(String name, String email,
                                          String telephone, String message, long date,
                                          User user, long appId) {
        Reservation reservation = new Reservation();
        reservation.setName(name);
        reservation.setEmail(email);
        reservation.setTelephone(telephone);
        reservation.setText(message);
        reservation.setDate(date);
        // Stamps the app id onto the passed User object itself, not a copy. A null user is set on
        // the reservation as null.
        if(user != null) user.setAppId(appId);
        reservation.setUser(user);
        return reservation;
    }

    private Appointment createAppointment(String name, String email,
                                          String telephone, String message, long date,
                                          User user, long appId) {
        Appointment appointment = new Appointment();
        appointment.setName(name);
        appointment.setEmail(email);
        appointment.setTelephone(telephone);
        appointment.setText(message);
        appointment.setDate(date);
        // Follows the same steps as createReservation, producing an Appointment.
        if(user != null) user.setAppId(appId);
        appointment.setUser(user);
        return appointment;
    }

    private boolean validateFields(ContactForm contactForm) {
        return getErrors(contactForm).size() == 0;
    }

    private void markErrors(ContactForm contactForm) {
        List<String> errors = getErrors(contactForm);
        String strErrors = StringUtil.join("\n", errors);
        view.showError(strErrors);
    }

    private List<String> getErrors(ContactForm contactForm) {
        List<String> errors = new ArrayList<>();
        // Messages collect in the order name, email, telephone, message, and markErrors joins them
        // with newlines, so a fully empty form shows four lines.
        if(!contactForm.hasName()) errors.add(context.getString(R.string.form_name_empty));
        if(!contactForm.hasEmail()) errors.add(context.getString(R.string.form_email_empty));
        if(!contactForm.hasTelephone()) errors.add(context.getString(R.string.form_telephone_empty));
        if(!contactForm.hasMessage()) errors.add(context.getString(R.string.form_message_empty));
        return errors;
    }

    public void onPhoneNumberClicked() {
        // The navigator is given no number here, so whatever it dials is decided outside this
        // presenter.
        navigator.navigateToDial();
    }


    public void onWhatsappClicked() {
        view.showWhatsAppDialog(company.getTelephone2());
    }

    public void onEmailClicked() {
        view.showEmailDialog();
    }

    public void onFacebookAccepted() {
        // The accept handlers navigate using URLs read from the stored company at the moment of
        // the click.
        navigator.navigateToFacebookUrl(company.getFacebookUrl());
    }
    public void onTwitterAccepted() {
        navigator.navigateToTwitterUrl(company.getTwitterUrl());
    }

    public void onSuccessDialogAccepted() {
        navigator.navigateToHomeScreenThroughParent();
    }


    public void onInstagramAccepted() { navigator.navigateToInstagramUrl(company.getInstagramUrl()); }

    public void onYoutubeAccepted() { navigator.navigateToYoutubeUrl(company.getYouTubeUrl()); }

    public void onGoogleAccepted() {navigator.navigateToGooglePlusUrl(company.getGooglePlusUrl());}

    /**
     * The click handlers only open a dialog labelled with the company name; navigation happens in
     * the matching accept handler.
     */
    public void onFacebookClicked() {view.showFacebookDialog(company.getName());}

    public void onTwitterClicked() {view.showTwitterDialog(company.getName());}

    public void onGoogleClicked() {view.showGoogleDialog(company.getName());}


    public void onInstagramClicked() {view.showInstagramDialog(company.getName());
    }

    public void onYoutubeClicked() {view.showYoutubeDialog(company.getName());
    }



    public interface Navigator extends AbsNavigator {
        void navigateToHomeScreenThroughParent();
        void navigateToDial();
        void navigateToFacebookUrl(String url);
        void navigateToTwitterUrl(String url);
        void navigateToYoutubeUrl(String url);
        void navigateToGooglePlusUrl(String url);
        void navigateToInstagramUrl(String url);

    }

    /**
     * The hide methods are called for company data that is absent, and the show and fill methods
     * for data that is present.
     */
    public interface MVPView extends AbsMVPView {
        void showLoading();
        void fillNameField(String name);
        void fillEmailField(String email);
        void fillTelephoneField(String telephone);
        void showError(String msg);
        void hideLoading();
        void showDateSelected(int year, int monthOfYear, int dayOfMonth);
        void hideSoftKeyboard();
        void showCompanyEmail(String email);
        void hideCompanyEmail();
        void showCompanyTelephoneNumber(String telephone);
        void hideTelephoneNumber();
        void hideYouTubeButton();
        void hideInstagramButton();
        void hideFacebookButton();
        void hideTwitterButton();
        void hideGooglePlusButton();
        void showCompanyTelephoneNumber2(String telephone);
        void hideTelephone2();
        void showContactSuccesfulDialog();
        void setTitleFont(String font);
        void tintButtonsBackground(String color);
        void tintLoadingProgressBar(String color);
        void setButtonsTextColor(String color);
        void showDatePicker();
        void setButtonsFont(String font);
        void showEmailDialog();
        void showWhatsAppDialog(String telephone);
        void showFacebookDialog(String company);
        void showTwitterDialog(String company);
        void showGoogleDialog(String company);
        void showInstagramDialog(String company);
        void showYoutubeDialog(String company);
    }
}
