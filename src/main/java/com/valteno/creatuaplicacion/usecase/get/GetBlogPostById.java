package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.BlogPost;

public interface GetBlogPostById {

  /**
   * When the request is correct the {@code BlogPost} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(BlogPost blogPost);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Notifies the blog post with the given id
   * @param id unique identifier to get the blog post
   * @param listener notified with the result
   */
  void getBlogPostById(long id, Listener listener);

}
