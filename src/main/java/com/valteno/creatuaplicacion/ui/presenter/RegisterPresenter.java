/*
 * Drives the sign-up screen. On initialize it sets the toolbar title and icon tint, then asks the
 * user repository for the app design and applies its colours. When the user submits, the User is
 * checked for name, email and password. If all three are present, it is stamped with the app id,
 * device id and push token and sent through the repository; otherwise every missing-field message
 * is shown at once. After a successful sign-up the navigator either opens login or closes the
 * screen, depending on registerBehavior, which an incoming Intent extra can switch.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.ui.behaviour.RegisterBehavior;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends Presenter<RegisterPresenter.MVPView, RegisterPresenter.Navigator> {

    ResLocator resLocator;
    UserRepository userRepository;
    GetAppId getAppId;
    /**
     * Read only when registration succeeds, so a value set by onExtrasReceived takes effect as
     * long as it arrives before that response.
     */
    RegisterBehavior registerBehavior = RegisterBehavior.OPEN_LOGIN_ON_REGISTER;

    public RegisterPresenter(ResLocator resLocator, UserRepository userRepository,
                             GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override public void initialize() {
        // View setup comes first, so the title and icon tint are in place even if the design
        // request fails or reports no connection.
        requestMVPViewInitialization();
        requestDesignForCurrentApp();
    }

    private void requestMVPViewInitialization() {
        view.showToolbarTitle(resLocator.getString(R.string.registry));
        view.tintToolbarIcon(CT.WHITE);
    }

    private void requestDesignForCurrentApp() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(Design design) {
                // The header colour tints both the toolbar and the text fields. Each design
                // property is applied only when present, so missing ones leave the view's own
                // styling.
                if(design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                    view.tintTextFields(design.getHeaderColor());
                }
                if(design.hasButtonBackgroundColor()) view.tintButtons(design.getButtonsBackgroundColor());
            }
            @Override public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }
            @Override public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
    }

    public void onExtrasReceived(Intent data) {
        if(data != null && data.hasExtra("registerBehavior")) {
            int paramValue = data.getIntExtra("registerBehavior", RegisterBehavior.OPEN_LOGIN_ON_REGISTER.ordinal());
            // A missing extra or null Intent keeps the current value. Any int other than
            // OPEN_LOGIN_ON_REGISTER's ordinal, including unknown values, selects
            // CLOSE_ON_REGISTER.
            registerBehavior = paramValue == RegisterBehavior.OPEN_LOGIN_ON_REGISTER.ordinal() ?
                    RegisterBehavior.OPEN_LOGIN_ON_REGISTER : RegisterBehavior.CLOSE_ON_REGISTER;
        }
    }

    @Override public void resume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 50: login launched from this screen; -1: Activity.RESULT_OK
        boolean isLoginExecutedFromRegistry = (requestCode == CT.REQUEST_CODE_LOGIN);
        boolean isLoginSuccesful = (resultCode == -1);
        // Any other request code or result is ignored. A successful login started here closes the
        // screen with success after 300 ms.
        if(isLoginExecutedFromRegistry && isLoginSuccesful) {
            navigator.closeAndReturnSuccessAfter(300L);
        }
    }

    @Override public void pause() {
    }

    @Override public void destroy() {
    }

    public void onSendButtonClicked(User user) {
        boolean validRegistryForm = validateFields(user);
        if(validRegistryForm) {
            view.showLoading();
            // These three values come from the app and the device, not the form, so they are set
            // only after validation passes and just before the request.
            user.setAppId(getAppId.getAppId());
            user.setDeviceId(userRepository.getDeviceId());
            user.setGcmToken(userRepository.getFcmToken());
            userRepository.registerUser(user, new RegisterUser.Listener() {
                @Override public void onSuccess(User apiUser) {
                    view.hideLoading();
                    // The message uses the email of the submitted user, not apiUser. The 2000 ms
                    // delay leaves the success message on screen before navigating.
                    view.showSuccess(resLocator.getString(R.string.registered_param, user.getEmail()));
                    if(registerBehavior == RegisterBehavior.OPEN_LOGIN_ON_REGISTER) {
                        navigator.launchLoginScreenAfter(2000L);
                    } else {
                        navigator.closeAndReturnSuccessAfter(2000L);
                    }
                }
                @Override public void onError(Exception exception) {
                    view.hideLoading();
                    view.showError(exception.getMessage());
                }
            });
        } else {
            markErrors(user);
        }
    }

    private boolean validateFields(User user) {
        // Valid means no error messages. On failure, markErrors calls getErrors again to build the
        // text.
        return getErrors(user).size() == 0;
    }

    private void markErrors(User user) {
        List<String> errors = getErrors(user);
        String strErrors = StringUtil.join("\n", errors);
        view.showError(strErrors);
    }

    private List<String> getErrors(User user) {
        List<String> errors = new ArrayList<>();
        // Messages are appended in the fixed order name, email, password and then joined with
        // newlines. For example, a form missing its email and password shows two lines.
        if(!user.hasName()) errors.add(resLocator.getString(R.string.name_empty_error));
        if(!user.hasEmail()) errors.add(resLocator.getString(R.string.form_email_empty));
        if(!user.hasPassword()) errors.add(resLocator.getString(R.string.password_empty_error));
        return errors;
    }

    public void onLogInButtonClicked() {
        navigator.launchLoginScreen();
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    public void onTitleLongClicked() {
    }


    public interface MVPView extends AbsMVPView {
        void fillDebugData();
        void showToolbarTitle(String title);
        void tintToolbarIcon(String color);
        void tintToolbar(String color);
        void tintTextFields(String color);
        void tintButtons(String color);
        void showSuccess(String msg);
        void showError(String msg);
        void showLoading();
        void hideLoading();
        void hideSoftKeyboard();
    }

    public interface Navigator extends AbsNavigator {
        void closeAndReturnSuccessAfter(long delay);
        void launchLoginScreen();
        void launchLoginScreenAfter(long delay);
    }
}
