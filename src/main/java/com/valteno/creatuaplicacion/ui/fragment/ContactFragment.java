/*
 * Shows a contact screen with a message form, the company's phone, WhatsApp and email, and social
 * network buttons, and hands every decision to a ContactPresenter. Clicks and dialog confirmations
 * are forwarded to the presenter, which calls back into this fragment through two roles. As
 * MVPView it fills in text, styling, loading state, errors and dialogs. As Navigator it launches
 * the dialer, the browser, WhatsApp or email, or reports success to a host. The presenter and its
 * collaborators are built in onCreateView after the views are bound, so no handler may run before
 * that.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.api.SendContactFormApiImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.dialog.CompanySocialDialog;
import com.valteno.creatuaplicacion.ui.presenter.ContactPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * The fragment acts as both the view and the navigator of a single presenter, so all of the
 * presenter's output lands on the fields below.
 */
public class ContactFragment extends BaseFragment implements ContactPresenter.MVPView,
        ContactPresenter.Navigator {

    @Bind(R.id.contact_rootView)
    View rootView;
    @Bind(R.id.contact_btn_send)
    ProgressButtonView btnSend;
    @Bind(R.id.contact_et_name)
    EditText etName;
    @Bind(R.id.contact_et_email)
    EditText etEmail;
    @Bind(R.id.contact_et_phone)
    EditText etTelephone;
    @Bind(R.id.contact_et_message)
    EditText etMessage;
    @Bind(R.id.contact_tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.contact_tv_whatsapp)
    TextView tvWhatsAppNumber;
    @Bind(R.id.contact_tv_email)
    TextView tvEmail;
    @Bind(R.id.contact_tv_title)
    TextView tvTitle;
    @Bind(R.id.contact_ibtn_facebook)
    ImageButton ibtnFacebook;
    @Bind(R.id.contact_ibtn_twitter)
    ImageButton ibtnTwitter;
    @Bind(R.id.contact_ibtn_instagram)
    ImageButton ibtnInstagram;
    @Bind(R.id.contact_ibtn_youtube)
    ImageButton ibtnYoutube;
    @Bind(R.id.contact_ibtn_google)
    ImageButton ibtnGooglePlus;

    /**
     * These collaborators are created in onCreateView rather than injected, so they are null until
     * the view has been created.
     */
    SendContactForm sendContactForm;
    UserRepository userRepository;
    ContactPresenter presenter;
    /**
     * Only the most recently shown AlertDialog (WhatsApp, email or success) is kept here. Each new
     * one replaces the reference, so onDestroy can cancel only that last dialog.
     */
    AlertDialog dialog;
    /**
     * Holds the most recent social confirmation dialog; nothing in this class dismisses it on
     * destroy.
     */
    CompanySocialDialog companySocialDialog;
    ShowError showError;
    /**
     * Starts as a no-op implementation, so a success reported before a host calls setCallbacks is
     * silently ignored.
     */
    Callbacks callbacks = new EmptyCallbacks();


    /**
     * Each field is trimmed before it reaches the presenter, so input that is only whitespace
     * arrives as an empty string and the presenter can validate it.
     */
    @OnClick(R.id.contact_btn_send)
    public void onClickSend(View view) {
        presenter.onSendClicked(
                etName.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etTelephone.getText().toString().trim(),
                etMessage.getText().toString().trim()
        );
    }

    /**
     * A tap on the background goes to the presenter, which decides what follows (for example,
     * hiding the keyboard through hideSoftKeyboard).
     */
    @OnClick(R.id.contact_rootView)
    public void onClickRootView(View view) {
        presenter.onRootViewClicked();
    }

    @OnClick(R.id.contact_tv_phone_number)
    public void onPhoneNumberClicked(View view) {
        presenter.onPhoneNumberClicked();
    }

    @OnClick(R.id.contact_tv_whatsapp)
    public void onWhatsappClicked(View view) {
        presenter.onWhatsappClicked();
    }

    @OnClick(R.id.contact_tv_email)
    public void onEmailClicked(View view) {
        presenter.onEmailClicked();
    }

    /**
     * Each social button only reports the click; the presenter picks which confirmation dialog, if
     * any, to open.
     */
    @OnClick(R.id.contact_ibtn_facebook)
    public void onFacebookClicked(View view) {
        presenter.onFacebookClicked();
    }

    @OnClick(R.id.contact_ibtn_twitter)
    public void onTwitterClicked(View view) {
        presenter.onTwitterClicked();
    }

    @OnClick(R.id.contact_ibtn_google)
    public void onGoogleClicked(View view) {
        presenter.onGoogleClicked();
    }

    @OnClick(R.id.contact_ibtn_youtube)
    public void onYoutubeClicked(View view) {
        presenter.onYoutubeClicked();
    }

    @OnClick(R.id.contact_ibtn_instagram)
    public void onInstagramClicked(View view) {
        presenter.onInstagramClicked();
    }

    /**
     * Gets the accept events from whichever CompanySocialDialog is showing and sends each to the
     * presenter's matching accept method, which can then call a navigateTo...Url method.
     */
    CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener() {

        @Override
        public void onFaceebookAccepted() {
            presenter.onFacebookDialogAccepted();
        }

        @Override
        public void onTwitterAccepted() {
            presenter.onTwitterDialogAccepted();
        }

        @Override
        public void onInstagramAccepted() {
            presenter.onInstagramDialogAccepted();
        }

        @Override
        public void onGoogleAccepted() {
            presenter.onGoogleDialogAccepted();
        }

        @Override
        public void onYoutubeAccepted() {
            presenter.onYoutubeDialogAccepted();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call inflates the layout and must have bound the fields already, because
        // rootView is used just below to build the error snackbar.
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        sendContactForm = new SendContactFormApiImpl();
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        // The error display is tied to rootView, so it shows errors only while this view hierarchy
        // exists.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new ContactPresenter(getContext(), userRepository, sendContactForm);
        // View and navigator are attached before initialize, so any callbacks made during
        // initialization, such as showEmail or tintButtonsBackground, reach this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cancel covers only the AlertDialog last stored in dialog, and the field is then
        // cleared so the destroyed fragment keeps no reference to it.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public void showLoading() {
        // The send button's own progress state is the only loading indicator; the form fields stay
        // editable.
        btnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        btnSend.hideLoading();
    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void showContactSuccesfulDialog() {
        contactSuccefulDialog();
    }

    /**
     * etEmail is passed as the view the helper works from; any attached view of this window would
     * serve.
     */
    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(getContext(), etEmail);
    }

    /**
     * The number is used both in the warning text and, if the user confirms with OK, to open
     * WhatsApp. Dismissing the dialog opens nothing.
     */
    @Override
    public void showWhatsAppDialog(final String number) {
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.whatsapp))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp))
                .setMessage(getString(R.string.warning_whatsapp, number))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityHelper.openPhoneWhatsapp(getContext(), number);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * The OK handler reads the address from tvEmail rather than from the email argument, so it
     * uses whatever showEmail last displayed.
     */
    @Override
    public void shwoEmailDialog(final String email) {
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, email))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityHelper.openEmailChooser(getContext(), tvEmail.getText().toString());
                    }
                })
                .create();
        dialog.show();
    }


    /**
     * Builds a confirmation dialog with a localized title and a message that includes the company
     * name. It is shown through the activity's fragment manager, tagged with the dialog's class
     * name, and its accept event returns through socialDialogListener.
     */
    @Override
    public void showFacebookDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.facebook),
                getResources().getString(R.string.dialog_company_facebook_msg, companyName),
                0,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(),
                CompanySocialDialog.class.getName());
    }

    @Override
    public void showTwitterDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.twitter),
                getResources().getString(R.string.dialog_company_twitter_msg, companyName),
                1,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(),
                CompanySocialDialog.class.getName());
    }

    @Override
    public void showGoogleDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.google),
                getResources().getString(R.string.dialog_company_google_msg, companyName),
                3,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(),
                CompanySocialDialog.class.getName());
    }

    @Override
    public void showYoutubeDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.youtube),
                getResources().getString(R.string.dialog_company_youtube_msg, companyName),
                4,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(),
                CompanySocialDialog.class.getName());
    }

    @Override
    public void showInstagramDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.instagram),
                getResources().getString(R.string.dialog_company_instagram_msg, companyName),
                2,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(),
                CompanySocialDialog.class.getName());
    }


    /**
     * The send button is filled with the color, and the compound drawables of the three contact
     * text views are tinted with it. The social image buttons are left unchanged.
     */
    @Override
    public void tintButtonsBackground(int resolvedColor) {
        btnSend.setBackgroundColor(resolvedColor);
        UIUtils.tintTextViewDrawable(tvWhatsAppNumber, resolvedColor);
        UIUtils.tintTextViewDrawable(tvPhoneNumber, resolvedColor);
        UIUtils.tintTextViewDrawable(tvEmail, resolvedColor);
    }


    @Override
    public void showEmail(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void showTelephoneNumber(String telephone) {
        tvPhoneNumber.setText(telephone);
    }

    @Override
    public void showWhatsAppNumber(String whatsappNumber) {
        tvWhatsAppNumber.setText(whatsappNumber);
    }

    @Override
    public void setButtonsTextColor(int resolvedColor) {
        btnSend.setTextColor(resolvedColor);
    }

    @Override
    public void setButtonsFont(String buttonsFontName) {
        // A new FontFactory is built on each call, and the typeface it returns for the given name
        // is applied to the send button only.
        FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
        Typeface tf = fontFactory.getTypeface(buttonsFontName);
        btnSend.setTypeface(tf);
    }

    @Override
    public void setTitleFont(String headerFontName) {
        // The font is applied only when the layout's title view is a StyledTextView; with a plain
        // TextView this call does nothing.
        if (tvTitle instanceof StyledTextView) {
            ((StyledTextView) tvTitle).setFont(headerFontName);
        }
    }

    @Override
    public void navigateToHomeScreenThroughParent() {
        // Success is handed to the host through callbacks, so the host's onContactSuccess decides
        // where to go next. Passing null to setCallbacks would make this call fail.
        callbacks.onContactSuccess();
    }

    @Override
    public void navigateToDial(String number) {
        ActivityHelper.launchDialerIntent(getContext(), number);
    }

    @Override
    public void navigateToFacebookUrl(String facebookUrl) {
        // A null or empty URL is ignored, so a network with no configured address makes its button
        // do nothing. The same check is used in the four methods below.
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
    public void navigateToYoutubeUrl(String youTubeUrl) {
        if (youTubeUrl != null && !youTubeUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), youTubeUrl);
        }
    }

    @Override
    public void navigateToInstagramUrl(String instagramUrl) {
        if (instagramUrl != null && !instagramUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), instagramUrl);
        }
    }

    @Override
    public void navigateToGooglePlusUrl(String googlePlusUrl) {
        if (googlePlusUrl != null && !googlePlusUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), googlePlusUrl);
        }
    }

    @Override
    public void hideInstagramButton() {
        // INVISIBLE keeps the button's space in the layout, so the remaining social buttons do not
        // shift position.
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

    /**
     * OK hands control back to the presenter, which may then call
     * navigateToHomeScreenThroughParent.
     */
    private void contactSuccefulDialog() {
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

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static interface Callbacks {
        void onContactSuccess();
    }

    /**
     * This inner class holds a reference to the fragment, but it only does nothing, so calls made
     * before a real host is set have no effect.
     */
    private class EmptyCallbacks implements Callbacks {
        @Override
        public void onContactSuccess() {
        }
    }
}
