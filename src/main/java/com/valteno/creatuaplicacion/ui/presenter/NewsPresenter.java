/*
 * Loads the news list for display. onDataRequested first fetches the app Design and then, whatever
 * its outcome, calls requestNews. requestNews fetches the news and hands them to the view together
 * with the design when one was obtained, or plainly otherwise. Clicking an item passes it straight
 * to the navigator for the detail screen. Nothing loads until onDataRequested is called, because
 * initialize and the other lifecycle hooks are empty.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.util.List;

public class NewsPresenter extends Presenter<NewsPresenter.MVPView, NewsPresenter.Navigator> {

    Context context;
    NewsRepository newsRepository;
    UserRepository userRepository;

    public NewsPresenter(Context context, NewsRepository newsRepository,
                         UserRepository userRepository) {
        this.context = context;
        this.newsRepository = newsRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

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
     * The news fetch starts only inside the design callbacks, so the design outcome is always
     * known first. A design error or missing connection is not shown; the list still loads, just
     * without styling.
     */
    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestNews(design);
            }

            @Override
            public void onError(Exception e) {
                requestNews(null);
            }

            @Override
            public void onNoInternetAvailable() {
                requestNews(null);
            }
        });
    }

    /**
     * The design is final for this fetch: a non-null design selects the styled view method and
     * null selects the plain one. Errors and lost connectivity during the news fetch leave the
     * view unchanged.
     */
    protected void requestNews(final Design design) {
        newsRepository.getNews(new GetNews.Listener() {
            @Override
            public void onSuccess(List<News> obj) {
                if (design != null) {
                    view.showNewsUsingDesign(obj, design);
                } else {
                    view.showNews(obj);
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

    /**
     * No lookup happens here; the clicked News object itself is handed to the navigator.
     */
    public void onNewsClicked(News news) {
        navigator.navigateToNewsDetail(news);
    }

    /**
     * The view offers two entry points: the plain list, or the list with a design to style it.
     */
    public interface MVPView extends AbsMVPView {
        void showNews(List<News> news);
        void showNewsUsingDesign(List<News> news, Design design);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToNewsDetail(News news);
    }

}
