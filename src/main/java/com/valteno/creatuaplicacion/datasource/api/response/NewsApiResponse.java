/*
 * Converts each entry of the noticias list into a News item through its parseNews method, in the
 * order received, and returns them as a new list.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.NewsApiEntry;
import com.valteno.creatuaplicacion.global.model.News;

import java.util.ArrayList;
import java.util.List;

public class NewsApiResponse extends GenericApiResponse {

    List<NewsApiEntry> noticias;

    public NewsApiResponse() { }

    public List<News> parseNews() {
        List<News> news = new ArrayList<>();
        // A null noticias list yields an empty list, never null.
        if (noticias != null) {
            for (NewsApiEntry e : noticias) {
                news.add(e.parseNews());
            }
        }
        return news;
    }
}
