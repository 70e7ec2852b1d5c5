package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.News;

import java.util.List;

public interface GetNews {

  /**
   * When the request is correct the List<News> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the full news list once the request completes.
     */
    void onSuccess(List<News> news);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of news
   * @param listener notified with the result
   */
  void getNews(Listener listener);

}
