/*
 * Drives the profile-editing form. It sets the toolbar, applies the shared design, and pre-fills
 * the fields from the logged-in user. On save it validates the form, merges account data from the
 * logged user into the edited user, and sends it through the repository. The fields are filled
 * only from the design success callback, so a design error or offline result shows an error and
 * leaves them unfilled. Validation and the error text both come from getErrors. Loading is shown
 * before the edit request and hidden in each of its three callbacks.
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
import com.valteno.creatuaplicacion.usecase.update.EditProfile;

import java.util.ArrayList;
import java.util.List;

public class EditProfilePresenter extends Presenter<EditProfilePresenter.MVPView, EditProfilePresenter.Navigator> {


    ResLocator resLocator;
    UserRepository userRepository;
    GetAppId getAppId;

    public EditProfilePresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {
        view.showToolbarTitle(resLocator.getString(R.string.edit_data));

        // Title and icon tint are set synchronously before the design lookup, so they appear even
        // if it fails; the icon always gets the fixed white value, whatever the design says.
        view.tintToolbarIcon(CT.WHITE);

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {

                // Each design color is optional and checked on its own, e.g. a design with only a
                // button color still tints the buttons but leaves the toolbar untinted.
                if (obj.hasHeaderColor()) {
                    view.tintToolbar(obj.getHeaderColor());
                }

                if (obj.hasButtonBackgroundColor()) {
                    view.tintButtons(obj.getButtonsBackgroundColor());
                }

                // The logged user is read synchronously from the repository at this point, and
                // renderUserData dereferences it directly, so a logged-in user must exist when the
                // design loads.
                renderUserData(userRepository.getLoggedUser());
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
    }

    /**
     * Copies seven user properties one to one into the matching form fields, passing each value
     * through unchanged.
     */
    private void renderUserData(User loggedUser) {

        view.fillNameField(loggedUser.getName());
        view.fillSurnameField(loggedUser.getSurname());
        view.fillEmailField(loggedUser.getEmail());
        view.fillAddressField(loggedUser.getAddress());
        view.fillZipCodeField(loggedUser.getZipCode());
        view.fillCityField(loggedUser.getCity());
        view.fillProvinceField(loggedUser.getProvince());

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

    /**
     * editedUser holds the form values; when validation fails nothing is sent, and the joined
     * error text is shown instead.
     */
    public void onSaveButtonClicked(User editedUser) {
        boolean valid = validateFields(editedUser);

        if (valid) {

            // Identity, password, email and picture come from the logged user, not the form, so the
            // form cannot change the account's email or id, and the stored picture stays.
            User loggedUser = userRepository.getLoggedUser();

            view.showLoading();
            // App id, device id and push token are stamped from their providers on every save,
            // overwriting whatever the form object held.
            editedUser.setAppId(getAppId.getAppId());
            editedUser.setDeviceId(userRepository.getDeviceId());
            editedUser.setGcmToken(userRepository.getFcmToken());
            editedUser.setPassword(loggedUser.getPassword());
            editedUser.setEmail(loggedUser.getEmail());
            editedUser.setId(loggedUser.getId());
            editedUser.setImagePath(loggedUser.getImagePath());

            userRepository.editProfile(editedUser, new EditProfile.Listener() {
                // The returned user is ignored; the view only gets the saved message, and the
                // logged user is not updated by this callback.
                @Override
                public void onSuccess(User apiUser) {
                    view.hideLoading();
                    view.showSuccess(resLocator.getString(R.string.changes_saved));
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
            markErrors(editedUser);
        }
    }



    /**
     * A form is valid when getErrors finds nothing; markErrors runs the same checks again to build
     * the message.
     */
    private boolean validateFields(User user) {
        return getErrors(user).isEmpty();
    }

    private void markErrors(User user) {
        List<String> errors = getErrors(user);

        // Messages are joined with newlines in check order, e.g. a form missing both name and
        // email yields two lines, with the name error first.
        String msg = StringUtil.join("\n", errors);

        view.showError(msg);
    }

    /**
     * Only name and email are checked; every other field may be empty. The email check applies to
     * the form value even though a valid save then replaces it with the logged user's email.
     */
    private List<String> getErrors(User user) {
        List<String> list = new ArrayList<>();

        if (!user.hasName()) {
            list.add(resLocator.getString(R.string.name_empty_error));
        }

        if (!user.hasEmail()) {
            list.add(resLocator.getString(R.string.form_email_empty));
        }

        return list;
    }

    public interface MVPView extends AbsMVPView {
        void fillNameField(String name);

        void fillSurnameField(String surname);

        void fillEmailField(String email);

        void fillAddressField(String address);

        void fillZipCodeField(String zipCode);

        void fillCityField(String city);

        void fillProvinceField(String province);

        void hideLoading();

        void showLoading();

        void showError(String message);

        void showSuccess(String connection_error_msg);

        void hideSoftKeyboard();

        void tintToolbar(String headerColor);

        void tintButtons(String buttonsBackgroundColor);

        void showToolbarTitle(String editar_datos);

        void tintToolbarIcon(String text);
    }

    public interface Navigator extends AbsNavigator {
    }

    /**
     * Hides the soft keyboard when the user taps the root view outside the fields.
     */
    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }
}
