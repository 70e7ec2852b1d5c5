/*
 * Collects registration data from a form, checks five required fields, builds a User and sends it
 * through the repository, reporting the outcome to a Listener. onCreateDialog must run first,
 * because it binds the views, fills in the repository if it is missing and creates showError; the
 * send and cancel handlers depend on all three. A send tap flows through validateFormFields, then
 * createUserWithFormFields, then registerUser with a callback, and only a success passes the
 * observations text to the listener. Cancel needs two taps before the dialog closes.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration form dialog; building the user and sending both read the repository, which is
 * taken from MainModule when none was set (a fragment recreated by the system).
 */
public class RegisterUserDialogFragment extends DialogFragment {

    /**
     * Callbacks to the host. A NullListener is installed by default, so the calls below do nothing
     * until setListener is used.
     */
    public interface Listener {
        void onAcceptClicked(User user);
        void onCanceled();
        void onUserRegistrationCompleted(User user, String observation);
    }

    /**
     * Created in onCreateDialog; it is null before the dialog is built.
     */
    ShowError showError;
    /**
     * Comes either from newInstance or from the MainModule fallback in onCreateDialog. Building
     * and sending a user both read it.
     */
    UserRepository userRepository;

    @Bind(R.id.register_user_rootView) View rootView;
    @Bind(R.id.register_user_et_address) EditText etAddress;
    @Bind(R.id.register_user_et_email) EditText etEmail;
    @Bind(R.id.register_user_et_password) EditText etPassword;
    @Bind(R.id.register_user_et_name) EditText etName;
    @Bind(R.id.register_user_et_telephone) EditText etTelephone;
    @Bind(R.id.register_user_et_province) EditText etProvince;
    @Bind(R.id.register_user_et_city) EditText etCity;
    @Bind(R.id.register_user_et_country) EditText etCountry;
    @Bind(R.id.register_user_et_zipCode) EditText etZipCode;

    @Bind(R.id.register_user_et_observations) EditText etObservations;

    @Bind(R.id.register_user_btn_send) ProgressButtonView btnSend;
    @Bind(R.id.register_user_btn_cancel) Button btnCancel;

    /**
     * Counts cancel taps. It returns to 0 only when the second tap dismisses the dialog.
     */
    int nCancels = 0;

    /**
     * Both click methods delegate to protected handlers, so a subclass can change the behaviour
     * without rebinding.
     */
    @OnClick(R.id.register_user_btn_send) public void onClickSend(View view) { handleSendClick(); }
    @OnClick(R.id.register_user_btn_cancel) public void onClickCancel(View view) { handleCancelClick(); }

    Listener listener = new NullListener();

    /**
     * Every text field is trimmed, so whitespace-only input becomes an empty string. Surname is
     * always empty.
     */
    @NonNull protected User createUserWithFormFields() {

        User user = new User();
        user.setName(etName.getText().toString().trim());
        user.setSurname("");
        user.setAddress(etAddress.getText().toString().trim());
        user.setEmail(etEmail.getText().toString().trim());
        user.setTelephone(etTelephone.getText().toString().trim());
        user.setZipCode(etZipCode.getText().toString().trim());
        user.setPassword(etPassword.getText().toString().trim());
        user.setCity(etCity.getText().toString().trim());
        user.setCountry(etCountry.getText().toString().trim());
        user.setProvince(etProvince.getText().toString().trim());
        // The device id and token come from the repository, so userRepository must already be set.
        // Observations are not stored on the User; they are passed separately on success.
        user.setDeviceId(userRepository.getDeviceId());
        user.setGcmToken(userRepository.getFcmToken());

        return user;
    }

    /**
     * The repository is passed by setter, not through the arguments bundle; a fragment recreated
     * by the system takes it from MainModule in onCreateDialog.
     */
    public static RegisterUserDialogFragment newInstance(UserRepository userRepository) {
        RegisterUserDialogFragment dialog = new RegisterUserDialogFragment();

        // The arguments bundle stays empty, because the repository travels only through the
        // setter.
        Bundle args = new Bundle();
        dialog.setUserRepository(userRepository);
        dialog.setArguments(args);

        return dialog;
    }

    public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The fallback runs before anything else reads the repository.
        if (userRepository == null) userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        View v = inflater.inflate(getLayoutId(), null);
        // Binding has to come before fillDebugData and ShowErrorRedSnackbarImpl, since both use
        // the bound views.
        ButterKnife.bind(this, v);

        // Sets nine fields to empty text. Observations is not touched.
        fillDebugData();

        // Errors and prompts appear as a snackbar anchored to the dialog's root view.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // Being cancelable lets back or an outside tap close the dialog without going through the
        // two-tap cancel counter.
        AlertDialog dlg = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setCancelable(true)
                .create();

        return dlg;
    }

    private void fillDebugData() {
        etAddress.setText("");
        etZipCode.setText("");
        etEmail.setText("");
        etPassword.setText("");
        etTelephone.setText("");
        etName.setText("");
        etCity.setText("");
        etProvince.setText("");
        etCountry.setText("");
    }

    /**
     * Rebuilds the whole error list just to test whether it is empty.
     */
    private boolean validateFormFields() {
        return getErrors().isEmpty();
    }

    private List<String> getErrors() {
        List<String> errors = new ArrayList<>();

        // Address, zip code, email, telephone and name are required; the other fields may be
        // blank. Messages follow this order, so a blank email and a blank name produce the email
        // message first, then the name message.
        if(etAddress.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_address_error));
        if(etZipCode.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_zipcode_error));
        if(etEmail.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_email_error));
        if(etTelephone.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_telephone_error));
        if(etName.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_full_name_error));

        return  errors;
    }

    protected void handleSendClick() {
        boolean valid = validateFormFields();
        if(valid) {
            User user = createUserWithFormFields();
            // The app id is always the default constant.
            user.setAppId(CT.DEFAULT_APP_ID);
            user.setDeviceId(userRepository.getDeviceId());
            // Hiding cancel (INVISIBLE keeps its space in the layout) prevents a dismissal while
            // the request is running.
            btnSend.showLoading();
            btnCancel.setVisibility(View.INVISIBLE);

            userRepository.registerUser(user, new RegisterUser.Listener() {
                @Override
                public void onSuccess(User user) {
                    // Observations are read when success arrives, so edits made during the request
                    // are included.
                    String observations = etObservations.getText().toString().trim();

                    listener.onUserRegistrationCompleted(user, observations);

                    // On success only cancel is restored; the send button keeps its loading state
                    // until something calls hideLoading.
                    btnCancel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    // On error the message is shown and both buttons return to their idle state,
                    // so the user can retry.
                    showError.showError(e.getMessage());
                    btnSend.hideLoading();
                    btnCancel.setVisibility(View.VISIBLE);
                }
            });



            // This runs as soon as registerUser returns, whatever the outcome, and before the
            // callback if that callback arrives later.
            listener.onAcceptClicked(user);
        } else {
            // getErrors is called again here, and its messages are joined one per line into a
            // single snackbar.
            String errorMessage = StringUtil.join("\n", getErrors());
            showError.showError(errorMessage);
        }
    }

    // The dialog is only dismissed on the second consecutive cancel tap
    protected void handleCancelClick() {
        // The first tap only shows a prompt; the second resets the counter and dismisses, allowing
        // state loss so it also works after the state has been saved.
        nCancels++;

        if (nCancels == 1) {
            showError.showError(getString(R.string.tap_again_to_cancel));
        } else if (nCancels == 2) {
            nCancels = 0;
            dismissAllowingStateLoss();
        }
    }


    public void showLoading() {

        // Views exist only after onCreateDialog has bound them, so calls that arrive earlier are
        // ignored.
        if(btnSend != null)
            btnSend.showLoading();
    }

    public void hideLoading() {

        // Guarded the same way as showLoading.
        if(btnSend != null)
            btnSend.hideLoading();
    }

    private int getLayoutId() {
        return R.layout.dialog_register_user;
    }


    /**
     * A do-nothing default, so the fragment can call the listener without checking for null.
     */
    private class NullListener implements Listener {

        @Override
        public void onAcceptClicked(User user) {

        }

        @Override
        public void onCanceled() {

        }

        @Override
        public void onUserRegistrationCompleted(User user, String orderObservations) {

        }
    }
}
