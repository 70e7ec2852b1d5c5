/*
 * Drives the user profile screen. It shows the logged user's picture and name, hides section
 * buttons that the app design leaves out, and routes clicks to navigator screens. Changing the
 * picture goes through onActivityResult. A camera or gallery result becomes a file path that is
 * sent to the edit-picture screen, and the edited file that screen returns is saved as the logged
 * user's image path and then shown. sdkVersion gates the options dialog and the icon tint to
 * Lollipop and later.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.CheckPermission;
import com.valteno.creatuaplicacion.usecase.get.GetCameraPath;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetGalleryPath;
import com.valteno.creatuaplicacion.usecase.insert.CreateCopyOfImage;

import static android.app.Activity.RESULT_OK;

public class UserProfilePresenter extends Presenter<UserProfilePresenter.MVPView, UserProfilePresenter.Navigator> {

	UserRepository userRepository;
	CheckPermission checkPermission;
	GetCameraPath getCameraPath;
	GetGalleryPath getGalleryPath;
	CreateCopyOfImage createCopyOfImage;
	ResLocator resLocator;

	/**
	 * Defaults to the running device's API level. onSdkVersionReceived can replace it, and that
	 * changes both version checks in this class.
	 */
	int sdkVersion = Build.VERSION.SDK_INT;

	public UserProfilePresenter(ResLocator resLocator, UserRepository userRepository, CheckPermission checkPermission,
								GetCameraPath getCameraPath, GetGalleryPath getGalleryPath, CreateCopyOfImage createCopyOfImage) {
		this.resLocator = resLocator;
		this.userRepository = userRepository;
		this.checkPermission = checkPermission;
		this.getCameraPath = getCameraPath;
		this.getGalleryPath = getGalleryPath;
		this.createCopyOfImage = createCopyOfImage;
	}

	@Override
	public void initialize() {
		User user = userRepository.getLoggedUser();
		if(user.hasImage()) {
			String loggedUserImagePath = user.getImagePath();
			view.showUserImage(loggedUserImagePath);
		}

		// Name choice: a first name A with surname B shows "A B", and a name alone shows just the
		// name. A user with no name shows the guest string even if a surname is set.
		if(user.hasName() && user.hasSurname()) {
			view.showUserName(String.format("%s %s", user.getName(), user.getSurname()));
		}
		else if(user.hasName()) {
			view.showUserName(user.getName());
		}
		else {
			view.showUserName(resLocator.getString(R.string.guest));
		}

		userRepository.getDesign(new GetDesign.Listener() {
			@Override
			public void onSuccess(Design design) {
				// Buttons are only ever hidden here, never shown. If the design request fails, its
				// empty error callbacks leave both buttons visible.
				if(!design.hasReservationsSection()) {
					view.hideUserReservationsButton();
				}

				if(!design.hasAppointmentsSection()) {
					view.hideUserAppointmentsButton();
				}

				if(design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
					view.tintEditPictureIcon(design.getButtonsBackgroundColor());
				}
			}

			@Override
			public void onError(Exception e) {

			}

			@Override
			public void onNoInternetAvailable() {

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

	public void onEditPictureClicked() {
		// Below Lollipop the options dialog is skipped and the gallery flow starts directly, so
		// this entry point offers the camera only on Lollipop and later.
		if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
			view.showPictureOptionsDialog();
		}
		else {
			onAddPhotoFromGalleryClicked();
		}
	}

	public void onTakePhotoClicked() {
		view.launchSystemCameraPhoto();
	}

	public void onAddPhotoFromGalleryClicked() {
		// Without read access to external storage, the view shows a permission dialog instead of
		// opening the gallery.
		boolean isPermissionGranted = checkPermission.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
		if(isPermissionGranted) {
			view.launchSelectPictureFromGallery();
		}
		else {
			view.showGalleryPermissionDialog();
		}
	}

	public void onActivityResult(int requestCode, int result, Intent data) {
		boolean isSuccess = result == RESULT_OK;
		// Request codes: 44 camera, 45 system gallery, 46 edited picture file
		boolean isCameraPhoto = requestCode == CT.REQUEST_CODE_ADD_CUSTOM_PHOTO;
		boolean isSystemGalleryPhoto = requestCode == CT.REQUEST_CODE_SELECT_FROM_GALLERY;
		boolean isFileGallery = requestCode == CT.REQUEST_CODE_EDIT_PHOTO;

		// The three checks are separate ifs, but a request code can match only one of the distinct
		// constants, so at most one branch runs. A result that is not OK runs none of them.
		if(isCameraPhoto && isSuccess) {
			String cameraFilePath = getCameraPath.getCameraPath(data);
			navigator.launchEditPictureScreen(cameraFilePath);
		}

		if(isSystemGalleryPhoto && isSuccess) {
			String galleryFilePath = getGalleryPath.getGalleryPath(data);
			// The selected gallery image is copied, and the copy's path goes to the editor, so
			// editing works on the copy rather than the picked file.
			String galleryFilePathTemp = createCopyOfImage.createCopyOfImage(galleryFilePath);
			navigator.launchEditPictureScreen(galleryFilePathTemp);
		}

		if(isFileGallery && isSuccess) {
			// The edit screen returns the final file path in the "pictureFile" extra. It is stored
			// on the logged user and persisted through insertLoggedUser before the image is
			// redrawn.
			String editPictureFilePath = data.getStringExtra("pictureFile");

			// Assign Picture to User
			User loggedUser = userRepository.getLoggedUser();
			loggedUser.setImagePath(editPictureFilePath);
			userRepository.insertLoggedUser(loggedUser);

			view.showUserImage(editPictureFilePath);
		}
	}

	public void onSdkVersionReceived(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void onPointsClicked() {
		navigator.launchPointVouchersScreen();
	}

	public void onEditProfileClicked() {
		navigator.launchEditProfileScreen();
	}

	public void onUserCommentsClicked() {
		navigator.launchUserCommentsScreen();
	}

	public void onUserReservationsClicked() {
		navigator.launchUserReservationsScreen();
	}

	public void onUserAppointmentsClicked() {
		navigator.launchUserAppointmentsScreen();
	}

	public interface MVPView extends AbsMVPView {
		void showUserImage(String imagePath);
		void showUserName(String userName);
		void showPictureOptionsDialog();
		void launchSystemCameraPhoto();
		void launchSelectPictureFromGallery();
		void showGalleryPermissionDialog();
		void tintEditPictureIcon(String colorHex);
		void hideUserReservationsButton();
		void hideUserAppointmentsButton();
	}

	public interface Navigator extends AbsNavigator {
		void launchEditPictureScreen(String cameraFilePath);
		void launchPointVouchersScreen();
		void launchEditProfileScreen();

		void launchUserCommentsScreen();
		void launchUserReservationsScreen();
		void launchUserAppointmentsScreen();
	}
}
