/*
 * Runs the login screen. initialize sets the toolbar title and icon tint, applies design colours
 * when the design loads, and prefills email and password from a stored user that has no id.
 * onSendButtonClicked validates the entered User, adds the push token, device id and app id to it,
 * and sends it to authenticate. A loading state is shown until one of the three callbacks fires.
 * On success the screen shows a confirmation and asks the navigator to close after two seconds;
 * invalid input only produces an error message.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends Presenter<LoginPresenter.MVPView, LoginPresenter.Navigator> {

    /* Properties */
    ResLocator      resLocator;
    UserRepository  userRepository;
    GetAppId        getAppId;

    /**************/
    /** Contract **/
    /**************/

    public interface MVPView extends AbsMVPView {
        /** General view **/
        void hideSoftKeyboard();

        /** Toolbar configuration **/
        void showToolbarTitle(String title);
        void tintToolbarIcon(String hexColor);
        void tintToolbar(String hexColor);

        /** Button configuration **/
        void tintButtons(String hexColor);

        /** Input fields **/
        void fillEmailField(String email);
        void fillPasswordField(String password);

        /** Loading UI **/
        void showLoading();
        void hideLoading();

        /** Information/error popup **/
        void showSuccess(String message);
        void showError(String message);
    }

    public interface Navigator extends AbsNavigator {
        void closeAndReturnSuccessAfter(long milliseconds);
    }

    /********************************/
    /** Constructors and lifecycle **/
    /********************************/

    public LoginPresenter(ResLocator resLocator,
                          UserRepository userRepository,
                          GetAppId getAppId) {
        this.resLocator     = resLocator;
        this.userRepository = userRepository;
        this.getAppId       = getAppId;
    }

    @Override
    public void initialize() {
        // Configure the toolbar
        view.showToolbarTitle(resLocator.getString(R.string.registry));
        view.tintToolbarIcon(CT.WHITE);
        // Use visual configuration info such as colors
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor())
                    view.tintToolbar(design.getHeaderColor());
                if (design.hasButtonBackgroundColor())
                    view.tintButtons(design.getButtonsBackgroundColor());
            }
            @Override
            public void onError(Exception e) {
                // The exception's message is shown as it is, the same way an authentication
                // failure is shown.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
        // Prefill happens only when the repository reports a logged user whose record has no id.
        // The stored email and password are then copied into the fields.
        if (userRepository.isUserLogged() && !userRepository.getLoggedUser().hasId()) {
            view.fillEmailField(userRepository.getLoggedUser().getEmail());
            view.fillPasswordField(userRepository.getLoggedUser().getPassword());
        }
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

    /*****************/
    /** Presentator **/
    /*****************/

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    public void onTitleLabelLongClicked() {
    }

    public void onSendButtonClicked(final User user) {
        boolean validInput = validateFields(user);
        if (validInput) {
            view.showLoading();
            // The token, device id and app id are set on the caller's own User object before it is
            // sent, so that instance still carries them after this call.
            user.setGcmToken(userRepository.getFcmToken());
            user.setDeviceId(userRepository.getDeviceId());
            user.setAppId(getAppId.getAppId());
            userRepository.authenticate(user, new Authenticate.Listener() {
                @Override
                public void onSuccess(User apiUser) {
                    view.hideLoading();
                    // The message uses the email the user typed, not anything read from apiUser.
                    view.showSuccess(resLocator.getString(R.string.authed_as_param, user.getEmail()));
                    // The argument is in milliseconds, so the screen closes two seconds after a
                    // successful login.
                    navigator.closeAndReturnSuccessAfter(2000);
                }

                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.hideLoading();
                    view.showError(resLocator.getString(R.string.no_internet));
                }
            });
        } else {
            // markErrors calls getErrors again, so a failed submit builds the error list twice.
            markErrors(user);
        }
        // This runs in both branches, once authenticate or markErrors has returned.
        view.hideSoftKeyboard();
    }

    private boolean validateFields(User user) {
        return getErrors(user).isEmpty();
    }

    private void markErrors(User user) {
        List<String> errors = getErrors(user);
        // The newline separator appears only between two or more entries. With the single error
        // getErrors can produce, the shown text is just that message.
        String msg = StringUtil.join("\n", errors);
        view.showError(msg);
    }

    private List<String> getErrors(User user) {
        List<String> errors = new ArrayList<>();
        // One combined message covers a missing email, a missing password or both. The list
        // therefore holds zero or one entries, and an empty list means the input is valid.
        if (!user.hasEmail() || !user.hasPassword()) {
            errors.add(resLocator.getString(R.string.fill_mandatory_fields_error));
        }
        return errors;
    }
}
