/*
 * Fetches blog posts through a wrapped source, keeps the last successful list in this instance,
 * and answers lookups by id from that list. getBlogPosts must succeed before getBlogPostById can
 * find anything. Until then the list starts empty and every lookup reports an error. Failure and
 * no-connection callbacks pass straight through to the caller.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPostById;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;

import java.util.ArrayList;
import java.util.List;

public class BlogRepository implements GetBlogPosts, GetBlogPostById {

    GetBlogPosts getBlogPostsApiDataSource;
    List<BlogPost> blogPosts = new ArrayList<>();

    public BlogRepository(GetBlogPosts getBlogPostsApiDataSource) {
        this.getBlogPostsApiDataSource = getBlogPostsApiDataSource;
    }

    @Override
    public void getBlogPosts(final GetBlogPosts.Listener listener) {
        getBlogPostsApiDataSource.getBlogPosts(new GetBlogPosts.Listener() {
            @Override
            public void onSuccess(List<BlogPost> obj) {
                blogPosts = obj;
                listener.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getBlogPostById(long id, GetBlogPostById.Listener listener) {

        boolean blogPostFound = false;

        // The loop never stops early, so each post whose id matches triggers its own onSuccess
        // call.
        for (BlogPost blogPost : blogPosts) {
            if (blogPost.getId() == id) {
                listener.onSuccess(blogPost);
                blogPostFound = true;
            }
        }

        if (!blogPostFound) {
            listener.onError(new Exception("BlogPost not found!"));
        }
    }
}
