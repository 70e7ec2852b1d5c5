/*
 * Shows a company's about page: an image pager, a name/address/email block, a biography, an
 * opening-schedule button and a row of contact fields with tinted icons. It also lets the user
 * share the company. onCreateView creates an AboutUsPresenter and registers the fragment as both
 * its view and its navigator. From then on the presenter drives the screen by calling the show,
 * hide, tint and update methods here. User taps go back to the presenter through onClickTimetable,
 * onImageClicked and the share dialog listener, and the presenter answers with navigator calls
 * such as showScheduleDialogUsingDesign or the shareOn methods.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.adapter.CompanyImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.dialog.ScheduleDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.ShareOptionsDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.abs.AbsShareOptionsDialog;
import com.valteno.creatuaplicacion.ui.presenter.AboutUsPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.util.List;

public class AboutUsFragment extends BaseFragment implements AboutUsPresenter.MVPView, AboutUsPresenter.Navigator {

    /**
     * These fields are filled by AboutUsFragment$$ViewBinder. They are null before binding and
     * after unbinding.
     */
    @Bind(R.id.about_us_tv_biography)
    StyledTextView tvCompanyBiography;
    @Bind(R.id.about_us_tv_text)
    StyledTextView tvCompanyInfo;
    @Bind(R.id.about_us_viewPager)
    ViewPager viewPager;
    @Bind(R.id.about_us_tv_timetable)
    TextView tvTimetable;
    @Bind(R.id.about_us_btn_timetable)
    Button btnTimetable;


    @Bind(R.id.about_us_iv_address)
    ImageView ivAddress;
    @Bind(R.id.about_us_tv_address)
    TextView tvAddress;

    @Bind(R.id.about_us_iv_twitter)
    ImageView ivTwitter;
    @Bind(R.id.about_us_tv_twitter)
    TextView tvTwitter;

    @Bind(R.id.about_us_iv_googleplus)
    ImageView ivGooglePlus;
    @Bind(R.id.about_us_tv_googleplus)
    TextView tvGooglePlus;

    @Bind(R.id.about_us_iv_instagram)
    ImageView ivInstagram;
    @Bind(R.id.about_us_tv_instagram)
    TextView tvInstagram;

    @Bind(R.id.about_us_iv_facebook)
    ImageView ivFacebook;
    @Bind(R.id.about_us_tv_facebook)
    TextView tvFacebook;

    @Bind(R.id.about_us_iv_email)
    ImageView ivEmail;
    @Bind(R.id.about_us_tv_email)
    TextView tvEmail;

    @Bind(R.id.about_us_iv_web)
    ImageView ivWeb;
    @Bind(R.id.about_us_tv_web)
    TextView tvWeb;

    @Bind(R.id.about_us_iv_telephone)
    ImageView ivTelephone;
    @Bind(R.id.about_us_tv_telephone)
    TextView tvTelephone;

    @Bind(R.id.about_us_iv_linkedin)
    ImageView ivLinkedIn;
    @Bind(R.id.about_us_tv_linkedin)
    TextView tvLinkedIn;

    @Bind(R.id.about_us_iv_youtube)
    ImageView ivYouTube;
    @Bind(R.id.about_us_tv_youtube)
    TextView tvYouTube;

    @Bind(R.id.about_us_rootView)
    View rootView;

    /**
     * Replaced on every showImages call.
     */
    CompanyImagesPagerAdapter adapter;

    AboutUsPresenter presenter;
    ShowError showError;
    UserRepository userRepository;

    /**
     * Holds the dialog opened by the latest showShareAppDialog; closeShareDialog and onDestroy act
     * on this reference.
     */
    private ShareOptionsDialogFragment shareDialog;
    /**
     * Set in showCompany from the company name and address and null until then, so showCompany has
     * to run before showShareAppDialog.
     */
    private ShareAppInfo shareappinfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs first; the error helper below is built with whatever rootView holds once this call
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The repository is obtained with the application context rather than the activity itself.
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        showError= new ShowErrorRedSnackbarImpl(rootView);
        presenter = new AboutUsPresenter(getContext(), userRepository);
        // View and navigator are attached before initialize(), so any callback made during
        // initialization reaches this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void showImages(List<CImage> images) {
        // Each call builds a fresh adapter that replaces the pager's previous one.
        adapter = new CompanyImagesPagerAdapter(getContext(), images);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void hideImageGallery() {
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void showScheduleWidgets() {
        tvTimetable.setVisibility(View.VISIBLE);
        btnTimetable.setVisibility(View.VISIBLE);
    }

    @Override
    public void showScheduleDialogUsingDesign(Company company, Design design) {
        ScheduleDialogFragment dialogFragment = ScheduleDialogFragment.newInstance(company, design);
        dialogFragment.show(getActivity().getFragmentManager(), ScheduleDialogFragment.class.getName());
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void tintOpeningSchedule(int color) {
        // Only the schedule label takes the color; the button keeps its own.
        tvTimetable.setTextColor(color);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.about_us_btn_timetable)
    public void onClickTimetable(View v) {
        presenter.onTimetableClicked();
    }

    @Override
    public void showScheduleButton() {
        tvTimetable.setVisibility(View.VISIBLE);
        btnTimetable.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScheduleButton() {
        tvTimetable.setVisibility(View.GONE);
        btnTimetable.setVisibility(View.GONE);
    }

    @Override
    public void updateCompanyInfoFont(String titleFontName) {
        tvCompanyInfo.setFont(titleFontName);
    }

    @Override
    public void updateCompanyInfoColor(int titleColor) {
        // The title color is applied to both the company info and the biography text.
        tvCompanyInfo.setTextColor(titleColor);
        tvCompanyBiography.setTextColor(titleColor);
    }

    @Override
    public void showCompanyBiography(Company company, Design design) {
        // Only the biography text is set. design is not read here, and visibility is left to
        // showBiographyLabel and hideBiographyLabel.
        tvCompanyBiography.setText(company.getBiography());
    }

    @Override
    public void showBiographyLabel() {
        tvCompanyBiography.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBiographyLabel() {
        tvCompanyBiography.setVisibility(View.GONE);
    }

    @Override
    public void showAddressField(String text) {
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(text);
    }

    @Override
    public void showEmailField(String text) {
        tvEmail.setVisibility(View.VISIBLE);
        tvEmail.setText(text);
    }

    @Override
    public void showWebField(String text) {
        tvWeb.setVisibility(View.VISIBLE);
        tvWeb.setText(text);
    }

    @Override
    public void showTelephoneField(String text) {
        tvTelephone.setVisibility(View.VISIBLE);
        tvTelephone.setText(text);
    }

    @Override
    public void showLinkedInField(String text) {
        tvLinkedIn.setVisibility(View.VISIBLE);
        tvLinkedIn.setText(text);
    }

    @Override
    public void showGooglePlusField(String text) {
        tvGooglePlus.setVisibility(View.VISIBLE);
        tvGooglePlus.setText(text);
    }

    @Override
    public void showInstagramField(String text) {
        tvInstagram.setVisibility(View.VISIBLE);
        tvInstagram.setText(text);
    }

    @Override
    public void showTwitterField(String text) {
        tvTwitter.setVisibility(View.VISIBLE);
        tvTwitter.setText(text);
    }

    @Override
    public void showFacebookField(String text) {
        tvFacebook.setVisibility(View.VISIBLE);
        tvFacebook.setText(text);
    }

    @Override
    public void showYouTubeField(String text) {
        tvYouTube.setVisibility(View.VISIBLE);
        tvYouTube.setText(text);
    }

    @Override
    public void tintAddressIcon(String rgb) {
        ivAddress.setVisibility(View.VISIBLE);
        tintImage(ivAddress, rgb);
    }

    @Override
    public void tintEmailIcon(String rgb) {
        tintImage(ivEmail, rgb);
        ivEmail.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintWebIcon(String rgb) {
        tintImage(ivWeb, rgb);
        ivWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintTelephoneIcon(String rgb) {
        tintImage(ivTelephone, rgb);
        ivTelephone.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintLinkedInIcon(String rgb) {
        tintImage(ivLinkedIn, rgb);
        ivLinkedIn.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintGooglePlusIcon(String rgb) {
        tintImage(ivGooglePlus, rgb);
        ivGooglePlus.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintInstagramIcon(String rgb) {
        tintImage(ivInstagram, rgb);
        ivInstagram.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintTwitterIcon(String rgb) {
        tintImage(ivTwitter, rgb);
        ivTwitter.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintFacebookIcon(String rgb) {
        tintImage(ivFacebook, rgb);
        ivFacebook.setVisibility(View.VISIBLE);
    }

    @Override
    public void tintYouTubeIcon(String rgb) {
        tintImage(ivYouTube, rgb);
        ivYouTube.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.about_us_tv_text)
    @SuppressWarnings("unused")
    public void onImageClicked(View view) {
        presenter.onImageClicked();
    }

    @Override
    public void showCompany(Company company, Design design) {
        tvCompanyInfo.setText(company.getName() + "\n\n" +
                company.getAddress() + "\n\n" +
                company.getEmail()
        );
        // Kept for showShareAppDialog; a later showCompany call replaces it.
        shareappinfo = new ShareAppInfo(company.getName(), company.getAddress());
    }

    @Override
    public void showShareAppDialog() {
        // A new dialog is created on each call, and the stored reference is replaced.
        shareDialog = ShareOptionsDialogFragment.newInstance(shareappinfo);
        // Every callback only forwards the user's choice to the presenter, along with the
        // ShareAppInfo the dialog passes back, and the presenter decides what follows.
        shareDialog.setListener(new AbsShareOptionsDialog.Listener() {
            @Override
            public void onWhatsAppClicked(ShareAppInfo shareAppInfo) {
                presenter.onShareWhatsAppSelected(shareAppInfo);
            }

            @Override
            public void onFacebookClicked(ShareAppInfo shareAppInfo) {
                presenter.onShareFacebookSelected(shareAppInfo);
            }

            @Override
            public void onTwitterClicked(ShareAppInfo shareAppInfo) {
                presenter.onShareTwitterSelected(shareAppInfo);
            }

            @Override
            public void onCanceled() {
                presenter.onShareDialogCanceled();
            }

            @Override
            public void onOtherClicked(ShareAppInfo post) {
                presenter.onShareOtherSelected(post);
            }
        });
        // Shown through the activity's framework FragmentManager and tagged with the dialog
        // class's simple name.
        shareDialog.show(getActivity().getFragmentManager(), ShareOptionsDialogFragment.class.getSimpleName());

    }

    @Override
    public void closeShareDialog() {
        // Needs an earlier showShareAppDialog, since shareDialog is null until then and is cleared
        // again in onDestroy.
        shareDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed after the base call. Then the dialog is hidden and the
        // reference dropped, so the destroyed fragment no longer holds it.
        super.onDestroy();
        presenter.destroy();
        if (shareDialog != null) {
            shareDialog.hide();
            shareDialog = null;
        }
    }

    @SuppressLint("NewApi")
    private void tintImage(ImageView iv, String rgb) {
        iv.setImageTintList(ColorStateList.valueOf(Color.parseColor(rgb)));
        iv.setImageTintMode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void shareOnWhatsapp(ShareAppInfo shareAppInfo) { //recibo ,como parámetro, un objeto shareappinfo y llamo a la clase activityhelper para que realice la acción
        // Each shareOn method hands the share title and text to ActivityHelper together with the
        // target app's package name. shareOnOthers is the one that passes no package name.
        ActivityHelper.launchShareAppIntent(getContext(), "com.whatsapp", shareAppInfo.getTitle(), shareAppInfo.getText());

    }

    @Override
    public void shareOnFacebook(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntent(getContext(), "com.facebook.katana", shareAppInfo.getTitle(), shareAppInfo.getText());
    }

    @Override
    public void shareOnTwitter(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntent(getContext(), "com.twitter.android", shareAppInfo.getTitle(), shareAppInfo.getText());
    }

    @Override
    public void shareOnOthers(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntentOthers(getContext(), shareAppInfo.getTitle(), shareAppInfo.getText());
    }

}
