/*
 * Shows one survey's detail screen: initialize styles the toolbar, texts and answer button from
 * the design, while onExtrasReceived loads the survey by the id in the launching intent and fills
 * in title, description and image. The loaded survey is kept in a field that the image and answer
 * clicks read, so both do nothing until a load has succeeded. The two requests are independent and
 * may finish in either order, because the design sets colours and fonts while the survey sets
 * content.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;

import java.util.ArrayList;

public class SurveyDetailPresenter extends Presenter<SurveyDetailPresenter.MVPView, SurveyDetailPresenter.Navigator> {

    //----------------------------------------------------------------------------------------------
    // VARIABLES                                                                                    |
    //----------------------------------------------------------------------------------------------
    Context context;
    /**
     * Stays null until a survey loads, so clicks before loading do nothing.
     */
    Survey survey;
    SurveyRepository surveyRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    /**
     * Read once when the presenter is built; initialize compares it with LOLLIPOP to decide
     * whether the answer button is tinted.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    //----------------------------------------------------------------------------------------------
    // METHODS                                                                                      |
    //----------------------------------------------------------------------------------------------

    public SurveyDetailPresenter(Context context, SurveyRepository surveyRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                // One header colour is resolved once and applied to the toolbar, the text stripe
                // and the available time text.
                if (obj.hasHeaderColor()) {
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(color);
                    view.tintTextStripe(color);
                    view.tintTextTimeAvailable(color);
                }
                if (obj.hasDescriptionFontColor()) {
                    int fontColor = resolveColor.resolveColor(obj.getDescriptionFontColor());
                    view.updateDescriptionFontColor(fontColor);
                }
                if (obj.hasButtonBackgroundColor()) {
                    // Below Lollipop the answer button keeps its default tint; only newer versions
                    // get the design colour.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        int color = resolveColor.resolveColor(obj.getButtonsBackgroundColor());
                        view.tintAnswerButton(color);
                    }
                }
                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(obj.getDescriptionFontName());
                }
                // The title font also applies to the expiration date text.
                if (obj.hasTitleFontName()) {
                    view.updateTitleFontName(obj.getTitleFontName());
                    view.updateExpirationDateFontName(obj.getTitleFontName());
                }
            }

            // Design failures are ignored, leaving every default style in place.
            @Override
            public void onError(Exception exception) {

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

    public void onExtrasReceived(Intent intent) {
        // A null intent, or one without the surveyId extra, starts no request, so survey stays
        // null and the screen stays empty.
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("surveyId")) {
            // 0 is the fallback id when the extra cannot be read as a long.
            long id = intent.getLongExtra("surveyId", 0L);
            surveyRepository.getSurveyById(id, new GetSurveyById.Listener() {
                @Override
                public void onSuccess(Survey obj) {
                    // Stored first, so the click handlers work once a load succeeds, whichever
                    // fields the survey has.
                    survey = obj;
                    if (obj.hasTitle()) {
                        view.showSurveyName(obj.getTitle());
                    }
                    if (obj.hasDescription()) {
                        view.showDescription(obj.getDescription());
                    }
                    if (obj.hasImage() && obj.hasImageDimensions()) {
                        // Images wider than 900 are shown at half size
                        boolean needReduce = obj.getWidth() > 900;
                        // Width and height are halved together to keep the ratio: 1200 by 800
                        // becomes 600 by 400, while 900 by 600 is passed unchanged because the
                        // test is strictly greater than 900; integer division turns 901 into 450.
                        int width = needReduce ? obj.getWidth() / 2 : obj.getWidth();
                        int height = needReduce ? obj.getHeight() / 2 : obj.getHeight();
                        view.loadSurveyImage(obj.getRemoteUrl(), width, height);
                    } else if (obj.hasImage()) {
                        // Without dimensions the image still loads, with whatever width and height
                        // the survey holds.
                        view.loadSurveyImage(obj.getRemoteUrl(), obj.getWidth(), obj.getHeight());
                    }
                }

                // Load failures are ignored, leaving survey null and both click handlers inert.
                @Override
                public void onError(Exception exception) {

                }

                @Override
                public void onNoInternetAvailable() {

                }
            });
        }
    }

    /**
     * Only the survey's single image URL goes into the list, and the position is passed through
     * unchanged.
     */
    public void onImageClicked(int position) {
        if (survey == null || !survey.hasImage()) {
            return;
        }
        String url = survey.getRemoteUrl();
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        navigator.navigateToImageScreen(urls, position);
    }

    /**
     * Passes the loaded survey on as it is; before a successful load the click is ignored.
     */
    public void onAnswerNowButtonClicked() {
        if (survey == null) return;
        navigator.navigateToAnswerSurveyScreen(survey);
    }

    //----------------------------------------------------------------------------------------------
    // INTERFACES                                                                                   |
    //----------------------------------------------------------------------------------------------
    public interface MVPView extends AbsMVPView {
        void showSurveyName(String name);

        void showDescription(String description);

        void loadSurveyImage(String url, int width, int height);

        void tintToolbar(int color);

        void tintTextStripe(int color);

        void tintTextTimeAvailable(int color);

        void tintAnswerButton(int color);

        void tintAnswerButtonPreLollipop(int color);

        void updateDescriptionFontColor(int color);

        void updateDescriptionFontName(String fontName);

        void updateTitleFontName(String fontName);

        void updateExpirationDateFontName(String fontName);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToAnswerSurveyScreen(Survey survey);


        void navigateToImageScreen(ArrayList<String> urls, int position);
    }

}
