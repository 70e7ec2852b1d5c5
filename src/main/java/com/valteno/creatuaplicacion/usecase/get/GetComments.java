package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;

import java.util.List;

public interface GetComments {

  /**
   * When the request is correct the List<Comment> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives all comments, not only those of one user; GetUserComments covers that case.
     */
    void onSuccess(List<Comment> comments);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of comments
   * @param listener notified with the result
   */
  void getComments(Listener listener);

}
