package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserComments {

  /**
   * When the request is correct the List<Comment> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives only comments belonging to the user passed to the request.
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
  void getUserComments(User user, Listener listener);

}
