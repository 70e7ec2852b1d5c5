/*
 * Hands two hard-coded news items to a GetNews listener synchronously. createNews fills id, title
 * and text for each, and a new list is built on every call.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.util.ArrayList;
import java.util.List;

public class GetNewsMockImpl implements GetNews {

    @Override
    public void getNews(Listener listener) {
        List<News> newsList = new ArrayList();
        newsList.add(createNews(1, "Casual food, ganadores del concurso de repostería", "Otro año más"));
        newsList.add(createNews(2, "Añadimos nuevos productos a nuestra carta", "A partir de ahora trabajaremos dos géneros más"));
        listener.onSuccess(newsList);
    }

    /**
     * message is stored as the item's text; no other fields are set, so they keep whatever
     * defaults News gives them.
     */
    private News createNews(int id, String title, String message) {
        News news = new News();
        news.setId(id);
        news.setTitle(title);
        news.setText(message);
        return news;
    }
}
