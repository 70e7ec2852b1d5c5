/*
 * Drives the news detail screen by running two separate requests. initialize fetches the app
 * Design and applies its header color, fonts and description color to the view. onExtrasReceived
 * reads a news id from the launching Intent, fetches that item, and pushes its title, text,
 * publish date and image (or the app logo) to the view. The fetched News is kept in a field that
 * onImageClicked later reads to open the zoomable image screen. Failures of either fetch reach the
 * user through showError.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNewsById;

import java.util.ArrayList;

/**
 * Presenter for a single news item; view and navigator are the inherited references it reports to.
 */
public class NewsDetailPresenter extends Presenter<NewsDetailPresenter.MVPView,
        NewsDetailPresenter.Navigator> {

    /**
     * Starts as an empty News so onImageClicked has an object to query if tapped before the fetch
     * returns. A successful fetch replaces it.
     */
    News news = new News();

    Context context;
    NewsRepository newsRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    public NewsDetailPresenter(Context context, NewsRepository newsRepository, UserRepository userRepository,
                               ResolveColor resolveColor) {
        this.context = context;
        this.newsRepository = newsRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                // Each design attribute is applied only when the design defines it, so the view
                // keeps its defaults for the rest. The header color is resolved once and used for
                // both the toolbar and the text stripe.
                if (obj.hasHeaderColor()) {
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(color);
                    view.tintTextStripe(color);
                }
                if (obj.hasTitleFontName()) {
                    // The title font also styles the publish date, so both lines match.
                    view.updateTitleFontName(obj.getTitleFontName());
                    view.updatePublishDateFontName(obj.getTitleFontName());
                }
                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(obj.getDescriptionFontName());
                }
                if (obj.hasDescriptionFontColor()) {
                    // Design colors go through resolveColor before reaching the view, which only
                    // receives resolved int colors.
                    int color = resolveColor.resolveColor(obj.getDescriptionFontColor());
                    view.updateDescriptionFontColor(color);
                }

            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                // A lost connection is reported with the localized no_internet string rather than
                // an exception message.
                view.showError(context.getString(R.string.no_internet));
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
        // Does nothing without a newsId extra. getLongExtra falls back to 0 only when the extra
        // exists but is not stored as a long.
        if (intent != null && intent.hasExtra("newsId")) {
            final long newsId = intent.getLongExtra("newsId", 0);
            newsRepository.getNewsById(newsId, new GetNewsById.Listener() {
                @Override
                public void onSuccess(News obj) {
                    // Stored before the view is updated so later image taps refer to this item.
                    news = obj;
                    view.showNewsTitle(obj.getTitle());
                    view.showNewsText(obj.getText());

                    if (obj.hasValidCreationDate()) {
                        // The current time is passed as the reference moment against which the
                        // news date is formatted. When the creation date is not valid, the publish
                        // line is never set.
                        String dateForNews = DateUtil.formatDateForNews(context, System.currentTimeMillis(), obj.getDate());
                        view.showPublishedAt(dateForNews);
                    }

                    // Without an image, the app logo fills the image slot, so the area is never
                    // left empty.
                    if (obj.hasImage()) {
                        view.loadNewsImage(obj.getRemoteUrl());
                    } else {
                        view.loadAppLogo();
                    }
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {

                }
            });
        }
    }

    /**
     * Does nothing when the stored news has no image. Otherwise it wraps the single URL in a
     * one-item list for the zoom screen and forwards position unchanged.
     */
    public void onImageClicked(int position) {
        if (news != null && news.hasImage()) {
            String imageRemoteUrl = news.getRemoteUrl();
            ArrayList<String> remoteUrls = new ArrayList<>();
            remoteUrls.add(imageRemoteUrl);
            navigator.navigateToZoomableImageScreen(remoteUrls, position);
        }
    }

    /**
     * Screen operations the presenter calls; fonts are passed by name and colors as
     * already-resolved ints.
     */
    public interface MVPView extends AbsMVPView {
        void showNewsTitle(String title);
        void showPublishedAt(String publishedAt);
        void showNewsText(String text);
        void loadNewsImage(String imageRemoteUrl);
        void loadAppLogo();
        void showError(String message);

        void tintToolbar(int color);
        void tintTextStripe(int color);
        void updateTitleFontName(String fontName);
        void updateDescriptionFontName(String fontName);

        void updateDescriptionFontColor(int color);

        void updatePublishDateFontName(String fontName);
    }

    /**
     * Only navigation from this screen is the zoomable image viewer.
     */
    public interface Navigator extends AbsNavigator {
        void navigateToZoomableImageScreen(ArrayList<String> remoteUrls, int position);
    }

}
