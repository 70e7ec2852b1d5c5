/*
 * Shows one survey's title, description, image, expiration label and answer button, and lets
 * SurveyDetailPresenter fill and style each of them. onCreate builds the presenter from the
 * MainModule repositories and a color resolver, registers the activity as both view and navigator,
 * initializes the presenter and then hands it the launching Intent. After that, the presenter
 * calls back the show, tint, font and load methods below. Taps on the image and the button go only
 * to the presenter, which decides when to call the two navigate methods. The matching generated
 * ViewBinder fills the bound fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.SurveyDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SurveyDetailActivity extends BaseActivity implements SurveyDetailPresenter.MVPView, SurveyDetailPresenter.Navigator {

    /**
     * There is only one image view, so a tap always asks the presenter for the first image in its
     * list.
     */
    private static final int FIRST_IMAGE = 0;

    @Bind(R.id.survey_detail_tv_title) StyledTextView tvTitle;
    @Bind(R.id.survey_detail_tv_text) StyledTextView tvText;
    @Bind(R.id.survey_detail_iv_image) ImageView ivImage;
    @Bind(R.id.survey_detail_btn_answer_now) Button btnAnswerNow;
    @Bind(R.id.survey_detail_rootView) View rootView;
    @Bind(R.id.survey_detail_v_stripe) View vStripe;
    @Bind(R.id.survey_detail_tv_expiration) StyledTextView tvExpiration;

    SurveyDetailPresenter presenter;
    /**
     * If this dialog is set, onDestroy cancels it and clears it.
     */
    AlertDialog dialog;

    UserRepository userRepository;
    SurveyRepository surveyRepository;

    @OnClick(R.id.survey_detail_iv_image)
    public void onClickImage(View view) {
        presenter.onImageClicked(FIRST_IMAGE);
    }

    @OnClick(R.id.survey_detail_btn_answer_now)
    public void onClickAnswerNow(View view) {
        presenter.onAnswerNowButtonClicked();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user repository gets the application context, so it keeps no reference to this
        // short-lived activity.
        surveyRepository = MainModule.getSurveyRepository();
        userRepository = MainModule.getUserRepository(getApplicationContext());
        presenter = new SurveyDetailPresenter(this, surveyRepository, userRepository, new ResolveColorAndroidImpl());
        // The view and the navigator are registered before initialize and onExtrasReceived, so any
        // callback that the presenter makes from those calls already has a target.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The Intent is passed on unchanged, and the presenter reads whatever extras it needs from
        // it.
        presenter.onExtrasReceived(getIntent());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling the dialog on destroy keeps it from outliving its window, and nulling the
        // field drops the reference.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_survey_detail;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.survey);
    }

    @Override public void tintToolbar(int resolvedColor) {
        // One resolved color is used for the toolbar icon, the toolbar text and the status bar
        // alike.
        tintToolbarIcon(resolvedColor);
        setToolbarTextColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override public void showDescription(String surveyDescription) {
        tvText.setText(surveyDescription);
    }

    @Override public void showSurveyName(String description) {
        tvTitle.setText(description);
    }

    @Override public void loadSurveyImage(String imageUrl, int imageWidth, int imageHeight) {
        // The image view is treated as full screen width, and ImageBounds gives the matching
        // height from the image's own size and the display density.
        int imageViewWidth = UIUtils.getScreenWidth(this);
        int imageViewHeight = new ImageBounds(imageWidth, imageHeight, getResources().getDisplayMetrics().density).calculateHeightBasedOnWidth(imageViewWidth);

        // Picasso resizes to exactly the computed pixel size, and centerCrop fills that box by
        // cropping any overflow. If loading fails, the sample empty image is shown instead.
        Picasso
            .with(this)
            .load(imageUrl)
            .resize(imageViewWidth, imageViewHeight)
            .centerCrop()
            .error(R.mipmap.sample_empty_image)
            .into(ivImage);
    }

    @Override public void tintTextStripe(int resolvedColor) {
        vStripe.setBackgroundColor(resolvedColor);
    }

    @Override public void tintTextTimeAvailable(int resolvedColor) {
        tvExpiration.setTextColor(resolvedColor);
    }

    @Override public void updateDescriptionFontColor(int resolvedColor) {
        tvText.setTextColor(resolvedColor);
    }

    @Override public void updateDescriptionFontName(String descriptionFontName) {
        tvText.setFont(descriptionFontName);
    }

    @Override public void updateTitleFontName(String titleFontName) {
        tvTitle.setFont(titleFontName);
    }

    @Override public void updateExpirationDateFontName(String extraTextFontName) {
        tvExpiration.setFont(extraTextFontName);
    }

    /**
     * setBackgroundTintList exists only from API 21 (Lollipop), which is why this method carries
     * the annotation. tintAnswerButtonPreLollipop is the variant for older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override public void tintAnswerButton(int resolvedColor) {
        btnAnswerNow.setBackgroundTintList(ColorStateList.valueOf(resolvedColor));
    }

    @Override public void tintAnswerButtonPreLollipop(int resolvedColor) {
        // The background is wrapped so that DrawableCompat can apply a tint on any API level. It
        // is then unwrapped and set back with setBackgroundDrawable.
        Drawable wrapped = DrawableCompat.wrap(btnAnswerNow.getBackground());
        DrawableCompat.setTint(wrapped, resolvedColor);
        btnAnswerNow.setBackgroundDrawable(DrawableCompat.unwrap(wrapped));
    }

    @Override public void navigateToImageScreen(ArrayList<String> imageUrls, int indexSelectedImageFromFirstList) {
        // The URL list and the index of the page to open first are handed straight to the pager
        // screen.
        ShowImagesPagerActivity.open(this, imageUrls, indexSelectedImageFromFirstList);
    }

    @Override public void navigateToAnswerSurveyScreen(Survey survey) {
        Intent intent = new Intent(this, AnswerSurveyActivity.class);
        // Only the survey id travels, under the key "surveyId". AnswerSurveyActivity has to read
        // that exact key.
        intent.putExtra("surveyId", survey.getId());
        startActivity(intent);
        // init simple transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
