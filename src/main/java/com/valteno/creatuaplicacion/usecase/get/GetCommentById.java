package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;

public interface GetCommentById {

  /**
   * When the request is correct the {@code Comment} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(Comment comment);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the comment with the given id
   * @param id unique identifier to get the comment
   * @param listener notified with the result
   */
  void getCommentById(long id, Listener listener);

}
