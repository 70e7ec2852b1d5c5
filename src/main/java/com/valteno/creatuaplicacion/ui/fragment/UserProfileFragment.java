/*
 * Acts as the passive view and navigator of UserProfilePresenter: every button only forwards to
 * the presenter, which calls back show, hide, tint and launch methods here. The picture flow runs
 * edit button, options dialog, then camera or gallery (the gallery possibly after the permission
 * dialog), then onActivityResult, which hands every result to the presenter. The presenter then
 * calls launchEditPictureScreen, which feeds the picture straight back as an edited-picture
 * result. Views are bound inside super.onCreateView, the presenter is built after that, and
 * initialize runs last, once view and navigator are set.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.CheckPermissionAndroidImpl;
import com.valteno.creatuaplicacion.datasource.device.CreateCopyOfImageImpl;
import com.valteno.creatuaplicacion.datasource.device.GetCameraPathAndroidImpl;
import com.valteno.creatuaplicacion.datasource.device.GetGalleryPathAndroidImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.activity.EditProfileActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;
import com.valteno.creatuaplicacion.ui.dialog.AddPictureDialog;
import com.valteno.creatuaplicacion.ui.presenter.UserProfilePresenter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Profile screen of the logged user: picture, name and the buttons to the user's points, data,
 * comments, reservations and appointments. Picture results come back through onActivityResult
 * (44 camera, 45 gallery, 46 edited picture) and go on to the presenter.
 */
public class UserProfileFragment extends BaseFragment implements UserProfilePresenter.MVPView,
        UserProfilePresenter.Navigator {

    /**
     * Set by the binder during super.onCreateView; only these five views are kept, the other
     * buttons just get click handlers.
     */
    @Bind(R.id.user_profile_iv_picture)
    ImageView ivPicture;
    @Bind(R.id.user_profile_ibtn_edit_picture)
    ImageButton ibtnEditPicture;
    @Bind(R.id.user_profile_tv_name)
    TextView tvName;
    @Bind(R.id.user_profile_btn_reservations)
    Button btnReservations;
    @Bind(R.id.user_profile_btn_appointments)
    Button btnAppointments;

    /**
     * Created in onCreateView; every click handler, dialog choice and result below goes through
     * it.
     */
    UserProfilePresenter presenter;
    UserRepository userRepository;

    @OnClick(R.id.user_profile_ibtn_edit_picture)
    public void onClickEditPicture(View view) {
        presenter.onEditPictureClicked();
    }

    @OnClick(R.id.user_profile_btn_points)
    public void onClickPoints(View view) {
        presenter.onPointsClicked();
    }

    @OnClick(R.id.user_profile_btn_edit_profile)
    public void onClickEditProfile(View view) {
        presenter.onEditProfileClicked();
    }

    @OnClick(R.id.user_profile_btn_comments)
    public void onClickComments(View view) {
        presenter.onUserCommentsClicked();
    }

    @OnClick(R.id.user_profile_btn_reservations)
    public void onClickReservations(View view) {
        presenter.onUserReservationsClicked();
    }

    @OnClick(R.id.user_profile_btn_appointments)
    public void onClickAppointments(View view) {
        presenter.onUserAppointmentsClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView binds the views, which initialize fills at once.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The repository gets the application context, not the activity itself.
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        // The camera and gallery path readers get the context through a WeakReference, so they do
        // not keep it alive on their own.
        presenter = new UserProfilePresenter(new AndroidResLocator(getContext()), userRepository,
                new CheckPermissionAndroidImpl(getContext()),
                new GetCameraPathAndroidImpl(new WeakReference<Context>(getContext())),
                new GetGalleryPathAndroidImpl(new WeakReference<Context>(getContext())),
                new CreateCopyOfImageImpl());
        // Set before initialize, since initialize may at once call showUserName, showUserImage or
        // the hide and tint methods.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter unfiltered; it is the presenter that sorts out camera
        // (44), gallery (45) and edited picture (46).
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The path is a local file after a picture is picked here, or the address the server gave.
     */
    @Override
    public void showUserImage(String imagePath) {
        if (imagePath.startsWith("http")) {
            Picasso.with(getContext()).load(imagePath).fit().centerCrop().into(ivPicture);
        } else {
            Picasso.with(getContext()).load(new File(imagePath)).fit().centerCrop().into(ivPicture);
        }
    }

    @Override
    public void showUserName(String userName) {
        tvName.setText(userName);
    }

    @Override
    public void showPictureOptionsDialog() {
        new AddPictureDialog(getContext(), new AddPictureDialog.Listener() {
            @Override
            public void onTakePhotoClicked() {
                presenter.onTakePhotoClicked();
            }

            @Override
            public void onAddPhotoFromGalleryClicked() {
                presenter.onAddPhotoFromGalleryClicked();
            }

            // Cancelling leaves the current picture as it is and tells the presenter nothing.
            @Override
            public void onCancel() {
            }
        }).build().show();
    }

    /**
     * The camera writes the photo to the file GetCameraPathAndroidImpl reads it back from.
     */
    @Override
    public void launchSystemCameraPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, GetCameraPathAndroidImpl.getCaptureImageOutputUri(getContext()));
        // Request code 44 sends the camera's result through onActivityResult to the presenter.
        startActivityForResult(intent, CT.REQUEST_CODE_ADD_CUSTOM_PHOTO);
    }

    @Override
    public void launchSelectPictureFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CT.REQUEST_CODE_SELECT_FROM_GALLERY);
    }

    /**
     * Shows the system dialog that asks for the gallery permission.
     */
    @Override
    public void showGalleryPermissionDialog() {
        // Asked from the fragment, so the answer reaches this fragment's
        // onRequestPermissionsResult; the gallery request code 45 doubles as the permission
        // request code.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                CT.REQUEST_CODE_SELECT_FROM_GALLERY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted; on a denial nothing happens and
        // no message is shown.
        if (requestCode == CT.REQUEST_CODE_SELECT_FROM_GALLERY && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchSelectPictureFromGallery();
        }
    }

    /**
     * The presenter calls this only from Lollipop on, where setBackgroundTintList exists.
     */
    @SuppressLint("NewApi")
    @Override
    public void tintEditPictureIcon(String colorHex) {
        // Color.parseColor accepts strings such as "#FF5722" or "#80FF5722" and throws
        // IllegalArgumentException on any other form.
        ibtnEditPicture.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
    }

    @Override
    public void hideUserReservationsButton() {
        // GONE also frees the button's space in the layout, unlike INVISIBLE.
        btnReservations.setVisibility(View.GONE);
    }

    @Override
    public void hideUserAppointmentsButton() {
        btnAppointments.setVisibility(View.GONE);
    }

    /**
     * The first commit holds no picture edit screen, so the picture goes on unchanged, the way the
     * edit screen's result would come back (request code 46, the file under "pictureFile").
     */
    @Override
    public void launchEditPictureScreen(String cameraFilePath) {
        Intent result = new Intent();
        result.putExtra("pictureFile", cameraFilePath);
        // The presenter runs on synchronously, inside its own call that led here, before this
        // method returns.
        presenter.onActivityResult(CT.REQUEST_CODE_EDIT_PHOTO, Activity.RESULT_OK, result);
    }

    @Override
    public void launchPointVouchersScreen() {
        launchScreen(PointsActivity.class);
    }

    @Override
    public void launchEditProfileScreen() {
        launchScreen(EditProfileActivity.class);
    }

    @Override
    public void launchUserCommentsScreen() {
        launchScreen(UserCommentsActivity.class);
    }

    @Override
    public void launchUserReservationsScreen() {
        launchScreen(UserReservationsActivity.class);
    }

    @Override
    public void launchUserAppointmentsScreen() {
        launchScreen(UserAppointmentsActivity.class);
    }

    /**
     * Shared by the five navigation methods: no extras are passed, and the slide animation follows
     * the start.
     */
    private void launchScreen(Class<? extends Activity> screen) {
        Intent intent = new Intent(getContext(), screen);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
