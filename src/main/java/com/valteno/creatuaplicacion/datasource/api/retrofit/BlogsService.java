/*
 * Declares one Retrofit call that posts the app id as a form field and returns that app's blog
 * posts.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetBlogPostsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BlogsService {
    @FormUrlEncoded
    @POST("blogs-json/")
    Call<GetBlogPostsApiResponse> getBlogs(@Field("idApp") long idApp);
}
