/*
 * Runs a contact screen. On initialize it loads the Design and applies button and title styling,
 * then loads the Company and shows or hides its contact channels; it also validates and submits
 * the contact form. The company request starts from every Design outcome, including error and
 * no-connection, so contact details load even when styling fails. design and company start as
 * empty objects and are replaced by fetched values, so the click handlers can read company fields
 * before any fetch has finished. Social buttons first ask the view for a dialog showing the
 * company name, and the matching accept method then navigates to that network's URL.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter extends Presenter<ContactPresenter.MVPView, ContactPresenter.Navigator> {

    SendContactForm sendContactForm;
    UserRepository userRepository;
    Context context;
    /**
     * Starts as an empty Design instance instead of null; replaced by the fetched Design in
     * initialize.
     */
    Design design = new Design();
    /**
     * Holds the latest fetched Company, and every dial, dialog and URL handler reads from it;
     * before the fetch completes they see the values of a freshly built Company.
     */
    Company company = new Company();

    public ContactPresenter(Context context, UserRepository userRepository, SendContactForm sendContactForm){
        this.context = context;
        this.userRepository = userRepository;
        this.sendContactForm = sendContactForm;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(final Design d) {
                // The Design is stored and the company request is started before any styling is
                // applied, so the two requests overlap.
                design = d;
                requestCompanyInfo();

                if(design.hasButtonTextColor()){
                    String colorName = design.getButtonTextColor();
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, which ends this callback early; by then the company request has
                    // already been started.
                    int colorValue = Color.parseColor(colorName);
                    view.setButtonsTextColor(colorValue);
                }
                if(design.hasButtonBackgroundColor()){
                    String colorName = design.getButtonsBackgroundColor();
                    int colorValue = Color.parseColor(colorName);
                    view.tintButtonsBackground(colorValue);
                }
                if(design.hasButtonsFontName()){
                    String fontName = design.getButtonsFontName();
                    view.setButtonsFont(fontName);
                }
                if(design.hasHeaderFontName()){
                    String fontName = design.getHeaderFontName();
                    view.setTitleFont(fontName);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // Even after the error message, the company is still requested, so contact details
                // appear without styling.
                requestCompanyInfo();
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestCompanyInfo();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    protected void requestCompanyInfo(){
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company c) {
                company = c;
                // Each contact line is shown only when present; the booking telephone is the
                // number both shown here and dialed in onPhoneNumberClicked.
                if(company.hasTelephoneNumber()) view.showTelephoneNumber(company.getTelephoneForBookings());
                if(company.hasEmail()) view.showEmail(company.getEmail());
                // telephone2 is the number shown as the WhatsApp contact and used by
                // onWhatsappClicked.
                if(company.hasTelephone2()) view.showWhatsAppNumber(company.getTelephone2());

                // Only buttons whose URL is missing are hidden; this method never shows a button.
                if(!company.hasInstagramUrl()) view.hideInstagramButton();
                if(!company.hasFacebookUrl()) view.hideFacebookButton();
                if(!company.hasYouTubeUrl()) view.hideYouTubeButton();
                if(!company.hasTwitterUrl()) view.hideTwitterButton();
                if(!company.hasGooglePlusUrl()) view.hideGooglePlusButton();
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onSendClicked(String name, String email, String telephone, String message){
        ContactForm contactForm = new ContactForm();
        // Every form is sent with the fixed CT.DEFAULT_APP_ID; the user supplies only the four
        // text fields.
        contactForm.setAppId(CT.DEFAULT_APP_ID);
        contactForm.setName(name);
        contactForm.setEmail(email);
        contactForm.setTelephone(telephone);
        contactForm.setMessage(message);

        // Validation runs before any network call, so an invalid form never shows loading and
        // never reaches sendContactForm.
        boolean paramsAreValid = validateFields(contactForm);
        if(paramsAreValid){
            // showLoading is paired with hideLoading in both listener callbacks, so the indicator
            // is cleared on success and on error alike.
            view.showLoading();
            sendContactForm.sendContactForm(contactForm, new SendContactForm.Listener() {
                @Override
                public void onSuccess(ContactForm user) {
                    view.hideLoading();
                    view.showContactSuccesfulDialog();
                }

                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }
            });

        }else{
            // markErrors builds the error list again instead of reusing the validation result, so
            // getErrors runs twice for an invalid form.
            markErrors(contactForm);
        }
    }

    private boolean validateFields(ContactForm contact){
        // A form is valid exactly when getErrors reports no field.
        return getErrors(contact).isEmpty();
    }

    private void markErrors(ContactForm contact){
        List<String> errorList = getErrors(contact);
        // Messages are joined one per line; for example, a missing name and a missing message give
        // the two resource texts separated by one newline.
        String errorText = StringUtil.join("\n", errorList);
        view.showError(errorText);
    }

    /**
     * Adds one string-resource message for each field whose has-method returns false, always in
     * the order name, email, telephone, message.
     */
    private List<String> getErrors(ContactForm contactForm){
        List<String> errorList = new ArrayList<>();

        if(!contactForm.hasName()){
            errorList.add(context.getString(R.string.form_name_empty));
        }
        if(!contactForm.hasEmail()){
            errorList.add(context.getString(R.string.form_email_empty));
        }
        if(!contactForm.hasTelephone()){
            errorList.add(context.getString(R.string.form_telephone_empty));
        }
        if(!contactForm.hasMessage()){
            errorList.add(context.getString(R.string.form_message_empty));
        }

        return errorList;
    }

    public void onSuccessDialogAccepted(){
        // Called once the user accepts the success dialog shown after a form is sent.
        navigator.navigateToHomeScreenThroughParent();
    }

    public void onRootViewClicked(){
        view.hideSoftKeyboard();
    }

    public void onPhoneNumberClicked(){
        // Dials the same booking number that requestCompanyInfo displays.
        navigator.navigateToDial(company.getTelephoneForBookings());
    }

    public void onWhatsappClicked(){
        // Passes telephone2 to a dialog instead of navigating directly.
        view.showWhatsAppDialog(company.getTelephone2());
    }

    public void onEmailClicked(){
        view.shwoEmailDialog(company.getEmail());
    }

    public void onFacebookDialogAccepted(){
        // Called after the user accepts the dialog opened by onFacebookClicked; the other accept
        // methods pair with their click methods the same way.
        navigator.navigateToFacebookUrl(company.getFacebookUrl());
    }

    public void onTwitterDialogAccepted(){
        navigator.navigateToTwitterUrl(company.getTwitterUrl());
    }

    public void onYoutubeDialogAccepted(){
        navigator.navigateToYoutubeUrl(company.getYouTubeUrl());
    }

    public void onInstagramDialogAccepted(){
        navigator.navigateToInstagramUrl(company.getInstagramUrl());
    }

    public void onGoogleDialogAccepted(){
        navigator.navigateToGooglePlusUrl(company.getGooglePlusUrl());
    }

    public void onFacebookClicked(){
        // Only opens a dialog with the company name; navigation waits for
        // onFacebookDialogAccepted.
        view.showFacebookDialog(company.getName());
    }

    public void onTwitterClicked(){
        view.showTwitterDialog(company.getName());
    }

    public void onGoogleClicked(){
        view.showGoogleDialog(company.getName());
    }

    public void onYoutubeClicked(){
        view.showYoutubeDialog(company.getName());
    }

    public void onInstagramClicked(){
        view.showInstagramDialog(company.getName());
    }

    public interface MVPView extends AbsMVPView{
        void showEmail(String email);

        void showWhatsAppNumber(String number);

        void showTelephoneNumber(String number);

        void showError(String errorMessage);

        void showLoading();

        void hideLoading();

        void showContactSuccesfulDialog();

        void hideSoftKeyboard();

        void setButtonsFont(String fontName);

        void setTitleFont(String fontName);

        void setButtonsTextColor(int colorValue);

        void tintButtonsBackground(int colorValue);

        void shwoEmailDialog(String email);

        void showWhatsAppDialog(String telephone2);

        void hideFacebookButton();

        void hideTwitterButton();

        void hideYouTubeButton();

        void hideInstagramButton();

        void hideGooglePlusButton();

        void showFacebookDialog(String name);

        void showTwitterDialog(String name);

        void showGoogleDialog(String name);

        void showYoutubeDialog(String name);

        void showInstagramDialog(String name);
    }

    public interface Navigator extends AbsNavigator{
        void navigateToHomeScreenThroughParent();

        void navigateToDial(String telephone);

        void navigateToFacebookUrl(String facebookUrl);

        void navigateToTwitterUrl(String twitterUrl);

        void navigateToYoutubeUrl(String youTubeUrl);

        void navigateToInstagramUrl(String instagramUrl);

        void navigateToGooglePlusUrl(String googlePlusUrl);

    }
}
