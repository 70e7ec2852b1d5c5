/*
 * Holds one News item as a list entry with an optional weak Design reference that only the
 * two-argument constructor sets; the news item itself remains replaceable.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class NewsListEntity extends ListEntity {

    News news;
    WeakReference<Design> designWeakRef;

    public News getNews() {
        return news;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public NewsListEntity(News news) {
        this.news = news;
    }

    /**
     * The passed reference is stored as is, so its referent may already be cleared.
     */
    public NewsListEntity(News news, WeakReference<Design> designWeakRef) {
        this.news = news;
        this.designWeakRef = designWeakRef;
    }
}
