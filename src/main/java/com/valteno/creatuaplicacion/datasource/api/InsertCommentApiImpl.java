/*
 * Submits a comment for the app id of the user given at construction and reports the parsed
 * comment or an error to a listener. insertComment keeps the listener, builds a Retrofit client
 * with Gson conversion, and enqueues the request with this object as callback. onResponse and
 * onFailure each end in one call to onSuccess or onError.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertCommentApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertCommentApiImpl implements InsertComment, Callback<InsertCommentApiResponse> {

    private static final String ENDPOINT = "http://backend.sample-apps.example/peticiones/";
    Listener listener = new NullListener();
    /**
     * Provides only the app id; the comment's user, email and text come from the Comment itself.
     */
    User user;

    public InsertCommentApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void insertComment(Comment comment, Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        CommentsService service = retrofit.create(CommentsService.class);
        // Positional arguments must follow the order of CommentsService.insertComment: app id,
        // comment user, email, text.
        Call<InsertCommentApiResponse> call = service.insertComment(user.getAppId(), comment.getUser(), comment.getEmail(), comment.getComment());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<InsertCommentApiResponse> call, Response<InsertCommentApiResponse> response) {
        // Success needs both a body and its own success flag; non-2xx statuses leave body() null
        // and end with the empty-body message.
        if (response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseComment());
        } else {
            if (response.body() != null) {
                listener.onError(new Exception(response.body().getErrorMessage()));
            } else {
                listener.onError(new Exception("Response body was empty"));
            }
        }
    }

    @Override
    public void onFailure(Call<InsertCommentApiResponse> call, Throwable t) {
        // Every failure, IOExceptions included, goes to onError, as this listener has no
        // no-internet method.
        listener.onError(new Exception(t));
    }

    /**
     * Private, so unlike the other classes here the base URL cannot be overridden.
     */
    private String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(Comment data) {
        }

        @Override
        public void onError(Exception response) {
        }
    }
}
