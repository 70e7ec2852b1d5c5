/*
 * Fetches the blog posts tied to a user's id from ROOT_URL and hands the parsed list to a
 * listener. The user is fixed at construction, and getBlogPosts builds a new Retrofit client on
 * each call and enqueues the request with this object as callback. I/O failures are reported as no
 * internet and any other failure as an error.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetBlogPostsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.BlogsService;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of GetBlogPosts use case.
 *
 * @see GetBlogPosts
 */

public class GetBlogPostsApiImpl implements GetBlogPosts, Callback<GetBlogPostsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Must be non-null by the time getBlogPosts runs, since its id is read when the request is
     * built.
     */
    User user;

    /**
     * No-op default; a null argument to getBlogPosts keeps the listener already set.
     */
    Listener listener = new NullListener();

    public GetBlogPostsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getBlogPosts(final Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }

        // No client is given, so Retrofit creates its own default OkHttpClient.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();


        BlogsService blogService = retrofit.create(BlogsService.class);
        Call<GetBlogPostsApiResponse> blogs = blogService.getBlogs(user.getId());
        blogs.enqueue(this);
    }

    @Override
    public void onResponse(Call<GetBlogPostsApiResponse> call, Response<GetBlogPostsApiResponse> response) {
        // This branch tests the HTTP status, not a success flag in the body, so any 2xx reply is
        // parsed into posts and every other status gives "Body failed".
        if (response.isSuccessful()) {
            GetBlogPostsApiResponse body = response.body();
            List<BlogPost> blogPosts = body.parseBlogs();
            listener.onSuccess(blogPosts);
        } else {
            listener.onError(new Exception("Body failed"));
        }
    }

    @Override
    public void onFailure(Call<GetBlogPostsApiResponse> call, Throwable t) {
        // Any IOException, which covers lost connectivity and timeouts, goes to
        // onNoInternetAvailable; other throwables are wrapped and sent to onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception((t)));
        }
    }

    public String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<BlogPost> blogPosts) {

        }

        @Override
        public void onError(Exception exception) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
