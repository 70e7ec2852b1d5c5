/*
 * Shows a reservation request form with the company's contact details and social links. In
 * onCreateView it builds a ReservationsPresenter from a contact-form sender, the user repository
 * and an app-id reader, and then serves as both that presenter's view and its navigator. Clicks on
 * the date, the contact rows, the send button and the social buttons are forwarded to the
 * presenter. The presenter calls back into this class to show dialogs, fill or hide fields, apply
 * colors and fonts, or launch the dialer, email, WhatsApp and browser intents. Social links pass
 * through a CompanySocialDialog first, whose listener sends the acceptance back to the presenter.
 * A successful send reaches the host only through Callbacks.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.api.SendContactFormApiImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.dialog.CompanySocialDialog;
import com.valteno.creatuaplicacion.ui.presenter.ReservationsPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.Calendar;

/**
 * Screen to allow users to do an appointment
 */

public class ReservationsFragment extends BaseFragment implements ReservationsPresenter.MVPView,
        ReservationsPresenter.Navigator {

    /**
     * These view fields are filled by the view binder and nulled on unbind, so they hold nothing
     * before binding or after the view is torn down.
     */
    @Bind(R.id.appointment_tv_date) TextView tvDate;
    @Bind(R.id.appointment_tv_email) TextView tvEmail;
    @Bind(R.id.appointment_tv_phone_number) TextView tvPhoneNumber;
    @Bind(R.id.appointment_tv_whatsapp) TextView tvWhatsApp;

    @Bind(R.id.appointment_rootView) View rootView;
    @Bind(R.id.appointment_btn_send) ProgressButtonView btnSend;
    @Bind(R.id.appointment_et_name) EditText etName;
    @Bind(R.id.appointment_et_email) EditText etEmail;
    @Bind(R.id.appointment_et_phone) EditText etTelephone;
    @Bind(R.id.appointment_et_message) EditText etMessage;

    @Bind(R.id.appointment_tv_title) TextView tvTitle;

    @Bind(R.id.appointment_ibtn_instagram) ImageButton ibtnInstagram;
    @Bind(R.id.appointment_ibtn_facebook) ImageButton ibtnFacebook;
    @Bind(R.id.appointment_ibtn_google) ImageButton ibtnGooglePlus;
    @Bind(R.id.appointment_ibtn_youtube) ImageButton ibtnYoutube;
    @Bind(R.id.appointment_ibtn_twitter) ImageButton ibtnTwitter;

    /**
     * The presenter and its collaborators are created in onCreateView and stay null until then, so
     * every presenter-facing handler relies on that method having run.
     */
    ReservationsPresenter presenter;
    ShowError showError;
    SendContactForm sendContactForm;
    UserRepository userRepository;
    private CompanySocialDialog companySocialDialog;

    /**
     * Each field holds only the most recently created dialog of its kind, because every show call
     * overwrites it. onDestroy cancels whatever each one still holds.
     */
    AlertDialog dialog;
    DatePickerDialog datePickerDialog;

    public interface Callbacks {

        /**
         * Called when reservation send is success
         */
        void onReservationSuccess();
    }

    private class EmptyCallbacks implements Callbacks {// Default no-op callbacks

        @Override
        public void onReservationSuccess() {

        }
    }

    /**
     * Starts as the no-op implementation so navigateToHomeScreenThroughParent can always call it,
     * even if nothing else is ever assigned.
     */
    Callbacks callbacks = new EmptyCallbacks();

    /**
     * One shared listener serves all five social dialogs and routes each acceptance to the
     * presenter method for that network. The misspelled onFaceebookAccepted is the name the
     * dialog's interface uses.
     */
    private CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener() {
        @Override
        public void onFaceebookAccepted() {
            presenter.onFacebookAccepted();
        }

        @Override
        public void onTwitterAccepted() {
            presenter.onTwitterAccepted();
        }

        @Override
        public void onInstagramAccepted() {
            presenter.onInstagramAccepted();
        }

        @Override
        public void onGoogleAccepted() {
            presenter.onGoogleAccepted();
        }

        @Override
        public void onYoutubeAccepted() {
            presenter.onYoutubeAccepted();
        }
    };

    @OnClick(R.id.appointment_tv_date)
    public void onDateClicked(View view){
        presenter.onDateClicked();
    }

    @OnClick(R.id.appointment_btn_send)
    public void onClickSend(View v){
        // Each input is trimmed of surrounding whitespace before it is sent. An input of only
        // spaces therefore reaches the presenter as an empty string, and the last argument is
        // passed as a constant.
        presenter.onSendClicked(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                etTelephone.getText().toString().trim(), etMessage.getText().toString().trim(), 1);
    }

    @OnClick(R.id.appointment_rootView)
    public void onClickRootView(View v){
        presenter.onRootViewClicked();
    }

    @OnClick(R.id.appointment_tv_phone_number)
    public void onPhoneNumberClicked(View view){
        presenter.onPhoneNumberClicked();
    }

    @OnClick(R.id.appointment_tv_whatsapp)
    public void onWhatsappClicked(View view){
        presenter.onWhatsappClicked();
    }

    @OnClick(R.id.appointment_tv_email)
    public void onEmailClicked(View view){
        presenter.onEmailClicked();
    }

    @OnClick(R.id.appointment_ibtn_facebook)
    public void onFacebookClicked(View view){
        presenter.onFacebookClicked();
    }

    @OnClick(R.id.appointment_ibtn_twitter)
    public void onTwitterClicked(View view){
        presenter.onTwitterClicked();
    }

    @OnClick(R.id.appointment_ibtn_google)
    public void onGoogleClicked(View view){
        presenter.onGoogleClicked();
    }

    @OnClick(R.id.appointment_ibtn_instagram)
    public void onInstagramClicked(View view){
        presenter.onInstagramClicked();
    }

    @OnClick(R.id.appointment_ibtn_youtube)
    public void onYoutubeClicked(View view){
        presenter.onYoutubeClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call comes first because the statements below read rootView, which the
        // snackbar helper keeps as its anchor.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        sendContactForm = new SendContactFormApiImpl();
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // The view, the navigator and the section id are all given to the presenter before
        // initialize, so any callbacks made during initialization reach this fragment.
        presenter = new ReservationsPresenter(getContext(), sendContactForm, userRepository,
                new GetAppIdSharedPrefImpl(getActivity()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.onSectionIdReceived(Section.RESERVATIONS);
        presenter.initialize();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling these dialogs here keeps them from staying attached to a window after the
        // fragment is gone, and clearing the fields drops the references.
        if (datePickerDialog != null) {
            datePickerDialog.cancel();
            datePickerDialog = null;
        }

        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public void showDatePicker() {
        // The picker opens on today's date. Calendar.MONTH is zero-based, which is why onDateSet
        // adds one: picking the third month gives mm = 2, and the presenter receives 3. The
        // listener's parameters shadow the locals of the same names.
        Calendar myCalendar = Calendar.getInstance();
        int yyyy = myCalendar.get(Calendar.YEAR);
        int mm = myCalendar.get(Calendar.MONTH);
        int dd = myCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yyyy, int mm, int dd){
                presenter.onDateSelected(yyyy, (mm + 1), dd);
            }

        };
        datePickerDialog = new DatePickerDialog(getContext(), dateListener, yyyy, mm, dd);
        datePickerDialog.setTitle(getString(R.string.date));
        datePickerDialog.setMessage(getString(R.string.select_date));
        datePickerDialog.show();
    }

    @Override
    public void showError(String error) {
        // Errors are shown as a snackbar anchored on rootView, using the helper built in
        // onCreateView.
        showError.showError(error);
    }

    @Override
    public void showLoading() {
        // The loading state is shown on the send button itself rather than in a separate progress
        // view.
        btnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        btnSend.hideLoading();
    }

    @Override
    public void showContactSuccesfulDialog() {
        // The success dialog's OK button only notifies the presenter, which decides what follows.
        // The dialog is kept in the shared dialog field so onDestroy can cancel it.
        dialog = new AlertDialog.Builder(getContext()).
                setTitle(R.string.contact_success_title).
                setMessage(R.string.contact_success_msg).
                setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onSuccessDialogAccepted();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void showWhatsAppDialog(String telephone2) {
        // Both the message and the number passed to WhatsApp come from tvWhatsApp's current text,
        // read again when OK is tapped. If hideTelephone2 ran earlier, that text is the
        // not_available string.
        dialog = new AlertDialog.Builder(getContext()).
                setTitle(getString(R.string.whatsapp)).
                setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp)).
                setMessage(getString(R.string.warning_whatsapp, tvWhatsApp.getText().toString())).
                setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityHelper.openPhoneWhatsapp(getContext(), tvWhatsApp.getText().toString());
                    }
                }
                ).create();
        dialog.show();
    }

    @Override
    public void showEmailDialog() {
        // As with WhatsApp, the address shown and passed to the email chooser is read from tvEmail
        // when OK is tapped, not captured when the dialog is built.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, tvEmail.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityHelper.openEmailChooser(getContext(), tvEmail.getText().toString());
                    }
                }
                ).create();
        dialog.show();
    }

    @Override
    public void hideSoftKeyboard() {
        // etEmail is simply the view handed to the keyboard helper, so the keyboard can be
        // dismissed from anywhere on the screen.
        UIUtils.hideSoftKeyboard(getContext(), etEmail);
    }

    @Override
    public void showDateSelected(int yyyy, int mm, int dd) {
        // Builds day/month/year without zero padding, so day 5 of month 3 in year y shows as
        // "5/3/y". mm arrives already one-based from the picker's listener.
        String newDate = dd + "/" + mm + "/" + yyyy;
        tvDate.setText(getString(R.string.date_param, newDate));
    }

    @Override
    public void navigateToHomeScreenThroughParent() {
        // With no host callbacks assigned, this does nothing because the default implementation is
        // empty.
        callbacks.onReservationSuccess();
    }

    @Override
    public void navigateToDial() {
        // Dials whatever tvPhoneNumber currently displays, which is the not_available string if
        // hideTelephoneNumber ran.
        ActivityHelper.launchDialerIntent(getContext(), tvPhoneNumber.getText().toString());
    }

    @Override
    public void navigateToFacebookUrl(String facebookUrl) {
        // A null or empty URL is ignored, and no browser is opened. The same guard is repeated for
        // each social URL below.
        if (facebookUrl!=null && !facebookUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), facebookUrl);
        }
    }

    @Override
    public void navigateToTwitterUrl(String twitterUrl) {
        if (twitterUrl!=null && !twitterUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), twitterUrl);
        }
    }

    @Override
    public void navigateToInstagramUrl(String instagramUrl) {
        if (instagramUrl!=null && !instagramUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), instagramUrl);
        }
    }

    @Override
    public void navigateToYoutubeUrl(String youTubeUrl) {
        if (youTubeUrl!=null && !youTubeUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), youTubeUrl);
        }
    }

    @Override
    public void navigateToGooglePlusUrl(String googlePlusUrl) {
        if (googlePlusUrl!=null && !googlePlusUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), googlePlusUrl);
        }
    }

    @Override
    public void showFacebookDialog(String companyName) {
        // Each social dialog replaces companySocialDialog and shares socialDialogListener, and
        // every one is shown under the class-name tag through the activity's fragment manager. The
        // third argument differs per network.
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.facebook),
                getResources().getString(R.string.dialog_company_facebook_msg, companyName), 0,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showTwitterDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.twitter),
                getResources().getString(R.string.dialog_company_twitter_msg, companyName), 1,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showGoogleDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.google),
                getResources().getString(R.string.dialog_company_google_msg, companyName), 3,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showYoutubeDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.youtube),
                getResources().getString(R.string.dialog_company_youtube_msg, companyName), 4,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showInstagramDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.instagram),
                getResources().getString(R.string.dialog_company_instagram_msg, companyName), 2,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void tintButtonsBackground(String rgb) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse, so a bad value stops before any view changes. With "#FF0000", the
        // button background and the three contact-row drawables all turn red.
        int resolvedColor = Color.parseColor(rgb);
        btnSend.setBackgroundColor(resolvedColor);
        UIUtils.tintTextViewDrawable(tvEmail, resolvedColor);
        UIUtils.tintTextViewDrawable(tvWhatsApp, resolvedColor);
        UIUtils.tintTextViewDrawable(tvPhoneNumber, resolvedColor);
    }

    @Override
    public void setButtonsTextColor(String rgb) {
        // Only the send button's text color changes, and it uses the same parsing rules as
        // tintButtonsBackground.
        btnSend.setTextColor(Color.parseColor(rgb));
    }

    @Override
    public void setButtonsFont(String buttonsFontName) {
        // A new FontFactory is built on every call, and the typeface it resolves from the given
        // name is applied only to the send button.
        FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
        Typeface tf = fontFactory.getTypeface(buttonsFontName);
        btnSend.setTypeface(tf);
    }

    @Override
    public void setTitleFont(String fontName) {
        // The font is applied only when the title view is a StyledTextView. Any other TextView is
        // left unchanged without error.
        if (tvTitle instanceof StyledTextView) {
            ((StyledTextView) tvTitle).setFont(fontName);
        }
    }

    @Override
    public void hideInstagramButton() {
        // INVISIBLE keeps the button's space in the layout, so the remaining social buttons do not
        // shift. The contact rows below use GONE instead.
        ibtnInstagram.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideTwitterButton() {
        ibtnTwitter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFacebookButton() {
        ibtnFacebook.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideGooglePlusButton() {
        ibtnGooglePlus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideYouTubeButton() {
        ibtnYoutube.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCompanyTelephoneNumber(String telephoneForBookings) {
        // Visibility is set back to VISIBLE along with the text, so this undoes an earlier
        // hideTelephoneNumber.
        tvPhoneNumber.setVisibility(View.VISIBLE);
        tvPhoneNumber.setText(telephoneForBookings);
    }

    @Override
    public void showCompanyEmail(String email) {
        tvEmail.setVisibility(View.VISIBLE);
        tvEmail.setText(email);
    }

    @Override
    public void showCompanyTelephoneNumber2(String telephone2) {
        tvWhatsApp.setVisibility(View.VISIBLE);
        tvWhatsApp.setText(telephone2);
    }

    @Override
    public void hideCompanyEmail() {
        // GONE removes the row from the layout, and the placeholder text is what the email dialog
        // would read if it were opened anyway.
        tvEmail.setVisibility(View.GONE);
        tvEmail.setText(R.string.not_available);
    }

    @Override
    public void hideTelephoneNumber() {
        tvPhoneNumber.setVisibility(View.GONE);
        tvPhoneNumber.setText(R.string.not_available);
    }

    @Override
    public void hideTelephone2() {
        tvWhatsApp.setVisibility(View.GONE);
        tvWhatsApp.setText(R.string.not_available);
    }

    @Override
    public void fillEmailField(String email) {
        // These fill methods pre-populate the form from data the presenter supplies, and they
        // overwrite whatever the user had typed.
        etEmail.setText(email);
    }

    @Override
    public void fillNameField(String name) {
        etName.setText(name);
    }

    @Override
    public void fillTelephoneField(String telephone) {
        etTelephone.setText(telephone);
    }


    @Override
    public void tintLoadingProgressBar(String rgb) {
        // SRC_IN replaces the spinner drawable's colors with the parsed color while keeping its
        // alpha shape, so the whole indicator takes one flat tint.
        btnSend.setIndeterminateDrawableColorFilter(Color.parseColor(rgb), PorterDuff.Mode.SRC_IN);
    }

}
