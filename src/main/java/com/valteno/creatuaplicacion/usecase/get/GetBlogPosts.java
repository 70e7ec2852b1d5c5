package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.BlogPost;

import java.util.List;

/**
 * Unlike the by-id lookup, this takes no filter and returns the whole list.
 */
public interface GetBlogPosts {

  /**
   * When the request is correct the List<BlogPost> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    void onSuccess(List<BlogPost> blogPosts);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of blog posts
   * @param listener notified with the result
   */
  void getBlogPosts(Listener listener);

}
