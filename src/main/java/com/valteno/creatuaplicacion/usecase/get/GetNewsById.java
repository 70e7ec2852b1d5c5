package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.News;

public interface GetNewsById {

  /**
   * When the request is correct the {@code News} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(News news);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the news with the given id
   * @param newsId unique identifier to get the news
   * @param listener notified with the result
   */
  void getNewsById(long newsId, Listener listener);

}
