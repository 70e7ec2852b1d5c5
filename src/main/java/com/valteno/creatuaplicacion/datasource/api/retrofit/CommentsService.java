/*
 * Retrofit interface for comments: reads an app's comments, posts a new one, and reads one user's
 * comments, each as a form-encoded POST.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertCommentApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentsService {

    /**
     * Keyed only by app id, so it returns comments for the whole app rather than for one user.
     */
    @FormUrlEncoded
    @POST("get-comentarios-app/")
    Call<CommentsApiResponse> getComentarios(@Field("idApp") long idApp);

    /**
     * Sends no encrypted user code, only the author name and email typed by the caller, so posting
     * needs no login.
     */
    @FormUrlEncoded
    @POST("nuevo-comentario/")
    Call<InsertCommentApiResponse> insertComment(@Field("idApp") long idApp,
                                                 @Field("autor") String authorName,
                                                 @Field("email") String authorEmail,
                                                 @Field("texto") String commentBody);

    /**
     * Returns the same response type as getComentarios but selects comments by the encrypted user
     * code instead of the app id.
     */
    @FormUrlEncoded
    @POST("get-mis-comentarios/")
    Call<CommentsApiResponse> getUserComments(@Field("codigoencriptado") String encriptedCode);
}
