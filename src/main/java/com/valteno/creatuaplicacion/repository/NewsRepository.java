/*
 * Loads news from the API source into a list shared by all instances and finds single items in it
 * by id. The stored list is whatever the source returned, unfiltered, and lookups before a
 * successful getNews report not found.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.usecase.get.GetNews;
import com.valteno.creatuaplicacion.usecase.get.GetNewsById;

import java.util.ArrayList;
import java.util.List;

public class NewsRepository implements GetNews, GetNewsById {

    GetNews getNewsApiDataSource;
    static List<News> news = new ArrayList<>();

    public NewsRepository(GetNews getNewsApiDataSource) {
        this.getNewsApiDataSource = getNewsApiDataSource;
    }

    @Override
    public void getNews(final GetNews.Listener listener) {

        getNewsApiDataSource.getNews(new GetNews.Listener() {
            @Override
            public void onSuccess(List<News> obj) {
                // Replacing the static reference means every repository instance sees this load.
                NewsRepository.news=obj;
                listener.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getNewsById(long id, GetNewsById.Listener listener) {
        boolean newsFound = false;

        for (int i = 0; i< news.size() && !newsFound; i++) {
            News n = news.get(i);
            // Matching is delegated to News.hasId rather than comparing ids here; the first match
            // ends the loop.
            if (n.hasId(id)) {
                listener.onSuccess(n);
                newsFound = true;
            }
        }

        if (!newsFound)
            listener.onError(new Exception("News Not Found: "+id));
    }
}
