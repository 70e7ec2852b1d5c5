/*
 * Loads the comments for a user's id from ROOT_URL and reports the parsed list to a listener. The
 * user is set at construction; getComments stores the listener, builds a Retrofit client with its
 * default HTTP client and enqueues the request with this object as callback. onResponse separates
 * server-reported errors from unparseable replies, and onFailure separates I/O failures from other
 * errors.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetComments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of GetComments use case.
 *
 * @see GetComments
 */

public class GetCommentsApiImpl implements GetComments, Callback<CommentsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    private Listener listener = new NullListener();

    /**
     * Read only for its id when getComments builds the request, so it must be set by then.
     */
    User user;

    public GetCommentsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getComments(Listener listener) {
        this.listener = listener;
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        CommentsService commentsService = retrofit.create(CommentsService.class);
        // The request carries just the user's id, taken fresh on each call.
        Call<CommentsApiResponse> comments = commentsService.getComentarios(user.getId());
        comments.enqueue(this);
    }


    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<CommentsApiResponse> call, Response<CommentsApiResponse> response) {
        // A present body is checked for its own success flag: set means comments are parsed, unset
        // means its error message is forwarded. A null body, as after a non-2xx status, gives a
        // fixed message.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseComments());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<CommentsApiResponse> call, Throwable t) {
        // An IOException, such as no connection or a timeout, triggers onNoInternetAvailable;
        // anything else is wrapped for onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception((t)));
        }
    }

    /**
     * Default listener that absorbs every callback until getComments assigns a real one.
     */
    private class NullListener implements Listener {

        public void onFailure(Exception exception) {

        }

        @Override
        public void onSuccess(List<Comment> comments) {

        }

        @Override
        public void onError(Exception error) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
