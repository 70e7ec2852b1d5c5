/*
 * Shows the appointment request screen: a form for name, email, telephone and message, a date
 * picker, company contact labels and social buttons, all driven by a ReservationsPresenter.
 * onCreateView builds the presenter with its data sources, registers this fragment as both its
 * view and its navigator, tells it the section is APPOINTMENT and initializes it. From then on
 * each click handler forwards to the presenter, and the presenter calls back the MVPView and
 * Navigator methods here to fill fields, show dialogs, restyle controls or launch other apps. The
 * fragment keeps the last AlertDialog and date picker so onDestroy can cancel them.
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

public class AppointmentFragment extends BaseFragment implements ReservationsPresenter.MVPView, ReservationsPresenter.Navigator {

    /**
     * Holds the most recent social dialog; each show...Dialog method replaces it.
     */
    private CompanySocialDialog companySocialDialog;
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
    @Bind(R.id.appointment_ibtn_facebook) ImageButton ibtnFacebook;
    @Bind(R.id.appointment_ibtn_twitter) ImageButton ibtnTwitter;
    @Bind(R.id.appointment_ibtn_instagram) ImageButton ibtnInstagram;
    @Bind(R.id.appointment_ibtn_youtube) ImageButton ibtnYoutube;
    @Bind(R.id.appointment_ibtn_google) ImageButton ibtnGooglePlus;

    /**
     * Starts as a no-op implementation, so navigateToHomeScreenThroughParent can call it without a
     * null check when no host has been assigned.
     */
    Callbacks callbacks = new EmptyCallbacks();
    /**
     * Kept so onDestroy can cancel the picker if it is still open.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Shared by every AlertDialog this fragment builds; each new dialog overwrites it, so only the
     * last one shown is cancelled in onDestroy.
     */
    AlertDialog dialog;

    /**
     * Routes each acceptance from a CompanySocialDialog to the matching presenter method.
     * presenter is read when the callback fires, so it relies on onCreateView having set it.
     */
    CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener() {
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

    /**
     * These collaborators are created in onCreateView, not at declaration, so they are null before
     * the view is created.
     */
    SendContactForm sendContactForm;
    ShowError showError;
    ReservationsPresenter presenter;
    UserRepository userRepository;

    @OnClick(R.id.appointment_btn_send)
    public void onClickSend(View view){
        // Passes the four inputs with leading and trailing whitespace removed, so a field holding
        // only spaces arrives as an empty string, plus a fixed 2 as the last argument; checking
        // and sending are left to the presenter.
        presenter.onSendClicked(etName.getText().toString().trim(), etEmail.getText().toString()
                .trim(), etTelephone.getText().toString().trim(), etMessage.getText().toString()
                .trim(), 2);
    }

    @OnClick(R.id.appointment_rootView)
    public void onClickRootView(View view){
        presenter.onRootViewClicked();
    }

    /**
     * Like the other click handlers here, this carries no logic of its own and passes no data from
     * the view; the presenter decides what follows.
     */
    @OnClick(R.id.appointment_tv_phone_number)
    public void onPhoneNumberClicked(View view) {
        presenter.onPhoneNumberClicked();
    }

    @OnClick(R.id.appointment_tv_whatsapp)
    public void onWhatsappClicked(View view) {
        presenter.onWhatsappClicked();
    }

    @OnClick(R.id.appointment_tv_email)
    public void onEmailClicked(View view) {
        presenter.onEmailClicked();
    }

    @OnClick(R.id.appointment_ibtn_facebook)
    public void onFacebookClicked(View view) {
        presenter.onFacebookClicked();
    }

    @OnClick(R.id.appointment_ibtn_twitter)
    public void onTwitterClicked(View view) {
        presenter.onTwitterClicked();
    }

    @OnClick(R.id.appointment_ibtn_google)
    public void onGoogleClicked(View view) {
        presenter.onGoogleClicked();
    }


    @OnClick(R.id.appointment_ibtn_instagram)
    public void onInstagramClicked(View view) {
        presenter.onInstagramClicked();
    }

    @OnClick(R.id.appointment_ibtn_youtube)
    public void onYoutubeClicked(View view) {
        presenter.onYoutubeClicked();
    }

    @OnClick(R.id.appointment_tv_date)
    public void onDateClicked(View view) {
        presenter.onDateClicked();
    }

    /**
     * Implemented by whatever host should react when navigateToHomeScreenThroughParent is called;
     * callbacks defaults to EmptyCallbacks.
     */
    public interface Callbacks {
        void onAppointmentSuccess();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class produces the root view first; the set-up below reads rootView and
        // getActivity, so it must come after this call.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        sendContactForm = new SendContactFormApiImpl();
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        // The snackbar error helper is anchored on rootView, so rootView has to be bound by this
        // point or the helper receives null.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new ReservationsPresenter(getContext(), sendContactForm, userRepository, new GetAppIdSharedPrefImpl(getActivity()));
        // View and navigator are set before initialize, so both are in place when initialize runs.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.onSectionIdReceived(Section.APPOINTMENT);
        presenter.initialize();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both dialogs are cancelled and dropped on destroy so their windows do not outlive the
        // fragment; the null checks cover the case where neither was ever shown.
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
        // The picker opens on today's date taken from the default Calendar.
        Calendar myCalendar = Calendar.getInstance();

        int yyyy = myCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0, which is the same convention
        // DatePickerDialog expects.
        int mm = myCalendar.get(Calendar.MONTH);
        int dd = myCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker also reports months zero-based; adding 1 hands the presenter a
                // calendar month, so March arrives as 2 and is passed on as 3.
                presenter.onDateSelected(year, month + 1, dayOfMonth);
            }
        };

        datePickerDialog = new DatePickerDialog(getContext(), dateListener, yyyy, mm, dd);
        datePickerDialog.setTitle(getString(R.string.date));
        datePickerDialog.setMessage(getString(R.string.select_date));
        datePickerDialog.show();
    }

    @Override
    public void showDateSelected(int yyyy, int mm, int dd) {
        // Builds day/month/year with no zero padding: day 5 of month 3 gives 5/3/ followed by the
        // year. mm is shown as given, so it should already be the one-based value.
        String newDate = dd + "/" + mm + "/" + yyyy;
        tvDate.setText(getString(R.string.date_param, newDate));
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void showLoading() {
        btnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        btnSend.hideLoading();
    }

    @Override
    public void showContactSuccesfulDialog() {
        // OK reports to the presenter, which decides what happens next; the dialog is stored so
        // onDestroy can cancel it.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.contact_success_title)
                .setMessage(R.string.contact_success_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onSuccessDialogAccepted();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void showWhatsAppDialog(final String number) {
        // number is final and captured by the OK listener, so WhatsApp opens with the same number
        // shown in the message.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.whatsapp))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp))
                .setMessage(getString(R.string.warning_whatsapp, number))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ActivityHelper.openPhoneWhatsapp(getContext(), number);
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void showEmailDialog() {
        // The address is read from tvEmail when the message is built and again when OK is pressed,
        // so the chooser gets whatever the label holds at click time.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, tvEmail.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ActivityHelper.openEmailChooser(getContext(), tvEmail.getText().toString());
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(getContext(), etEmail);
    }



    @Override
    public void navigateToHomeScreenThroughParent() {
        callbacks.onAppointmentSuccess();
    }

    @Override
    public void navigateToDial() {
        // Dials the text currently shown in tvPhoneNumber rather than a value passed from the
        // presenter.
        ActivityHelper.launchDialerIntent(getContext(), tvPhoneNumber.getText().toString());
    }

    @Override
    public void navigateToFacebookUrl(String facebookUrl) {
        // A null or empty URL does nothing, so a missing profile launches no browser; the four
        // methods below use the same guard.
        if (facebookUrl != null && !facebookUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), facebookUrl);
        }
    }

    @Override
    public void navigateToTwitterUrl(String twitterUrl) {
        if (twitterUrl != null && !twitterUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), twitterUrl);
        }
    }

    @Override
    public void navigateToInstagramUrl(String instagramUrl) {
        if (instagramUrl != null && !instagramUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), instagramUrl);
        }
    }

    @Override
    public void navigateToYoutubeUrl(String youTubeUrl) {
        if (youTubeUrl != null && !youTubeUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), youTubeUrl);
        }
    }

    @Override
    public void navigateToGooglePlusUrl(String googlePlusUrl) {
        if (googlePlusUrl != null && !googlePlusUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), googlePlusUrl);
        }
    }

    @Override
    public void showFacebookDialog(String companyName) {

        //Create the dialog within the message and show it
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.facebook),
                getResources().getString(R.string.dialog_company_facebook_msg, companyName),
                0,
                socialDialogListener
        );

        // Shown through the activity's framework FragmentManager with the class name as tag, so
        // every social dialog uses the same tag.
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showTwitterDialog(String companyName) {
        //Create the dialog within the message and show it
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.twitter),
                getResources().getString(R.string.dialog_company_twitter_msg, companyName),
                1,
                socialDialogListener
        );
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showGoogleDialog(String companyName) {
        //Create the dialog within the message and show it
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.google),
                getResources().getString(R.string.dialog_company_google_msg, companyName),
                3,
                socialDialogListener
        );
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showYoutubeDialog(String companyName) {
        //Create the dialog within the message and show it
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.youtube),
                getResources().getString(R.string.dialog_company_youtube_msg, companyName),
                4,
                socialDialogListener
        );
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showInstagramDialog(String companyName) {
        //Create the dialog within the message and show it
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.instagram),
                getResources().getString(R.string.dialog_company_instagram_msg, companyName),
                2,
                socialDialogListener
        );
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void tintButtonsBackground(String color) {
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a color name and throws
        // IllegalArgumentException for anything else, so a bad string fails here before any view
        // is tinted.
        int colorInt = Color.parseColor(color);
        btnSend.setBackgroundColor(colorInt);
        // The same color tints the drawables of the three contact labels.
        UIUtils.tintTextViewDrawable(tvEmail, colorInt);
        UIUtils.tintTextViewDrawable(tvWhatsApp, colorInt);
        UIUtils.tintTextViewDrawable(tvPhoneNumber, colorInt);
    }

    @Override
    public void setButtonsTextColor(String color) {
        // Same parsing rules as tintButtonsBackground; only the send button's text color changes.
        btnSend.setTextColor(Color.parseColor(color));
    }

    @Override
    public void setButtonsFont(String fontName) {
        // A new FontFactory is built on every call, and the typeface it returns for fontName is
        // applied to the send button only.
        FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
        Typeface tf = fontFactory.getTypeface(fontName);
        btnSend.setTypeface(tf);
    }

    @Override
    public void setTitleFont(String fontName) {
        // Only a StyledTextView takes a font name; for any other TextView the call does nothing.
        if (tvTitle instanceof StyledTextView) {
            ((StyledTextView) tvTitle).setFont(fontName);
        }
    }

    @Override
    public void hideInstagramButton() {
        // INVISIBLE keeps the button's space in the layout so the other social buttons do not
        // shift, unlike the GONE used for the contact labels.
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
        // Each show method makes its label visible and sets its text, undoing an earlier hide.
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
        // The second telephone number is shown in the WhatsApp label.
        tvWhatsApp.setVisibility(View.VISIBLE);
        tvWhatsApp.setText(telephone2);
    }

    @Override
    public void hideCompanyEmail() {
        // GONE removes the label from the layout, but its text is still set to not_available, so
        // code that later reads tvEmail, such as showEmailDialog, sees that text.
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
        // Prefills the form with data the presenter supplies, replacing any text already in the
        // field.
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
    public void tintLoadingProgressBar(String color) {
        // SRC_IN keeps the shape and alpha of the progress drawable and replaces its color with
        // the parsed one.
        btnSend.setIndeterminateDrawableColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Empty callbacks avoid null checks in this Fragment.
     */
    private class EmptyCallbacks implements Callbacks {
        @Override
        public void onAppointmentSuccess() {
        }
    }
}
