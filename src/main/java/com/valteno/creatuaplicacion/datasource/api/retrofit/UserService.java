/*
 * Retrofit interface for user accounts: registration, login and logout by encrypted code, a
 * contact form, profile editing and app lookup, each as a form-encoded POST. Most calls identify
 * the user by the encrypted code rather than by email and password; only create sends the password
 * with the app id, and editProfile sends it alongside the code. The contact form needs no code and
 * is keyed by app id.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.GetAppIdApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.AuthenticateApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.EditProfileApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterUserApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.SendContactFormApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {
    /**
     * Registers a user under the app with profile fields plus the push token and device id, so
     * registration also ties the account to this device.
     */
    @FormUrlEncoded
    @POST("nuevo-user/")
    Call<RegisterUserApiResponse> create(@Field("idApp") long idApp,
                                         @Field("email") String email,
                                         @Field("password") String password,
                                         @Field("nombre") String name,
                                         @Field("apellidos") String surname,
                                         @Field("direccion") String address,
                                         @Field("cp") String zip_code,
                                         @Field("ciudad") String city,
                                         @Field("provincia") String region,
                                         @Field("pais") String country,
                                         @Field("token") String token,
                                         @Field("deviceId") String deviceId);

    /**
     * Logs in with the encrypted code alone; no email or password is sent.
     */
    @FormUrlEncoded
    @POST("login-userapp/")
    Call<AuthenticateApiResponse> authenticate(@Field("codigoencriptado") String encriptedCode);

    /**
     * Sends a contact message for the app; it carries no encrypted code, so it works without a
     * session.
     */
    @FormUrlEncoded
    @POST("contacto/")
    Call<SendContactFormApiResponse> contact(@Field("idApp") long idApp,
                                             @Field("nombre") String name,
                                             @Field("email") String email,
                                             @Field("telefono") String phone,
                                             @Field("mensaje") String message);

    /**
     * Returns the same response type as authenticate.
     */
    @FormUrlEncoded
    @POST("logout-userapp/")
    Call<AuthenticateApiResponse> logout(@Field("codigoencriptado") String encriptedCode);

    /**
     * Sends no app id and no pais field, unlike create; the caller's value for provincia goes in
     * the city_or_region argument.
     */
    @FormUrlEncoded
    @POST("editar-user/")
    Call<EditProfileApiResponse> editProfile(@Field("codigoencriptado") String encriptedCode,
                                             @Field("nombre") String name,
                                             @Field("apellidos") String surname,
                                             @Field("email") String email,
                                             @Field("direccion") String address,
                                             @Field("cp") String zip_code,
                                             @Field("ciudad") String city,
                                             @Field("provincia") String city_or_region,
                                             @Field("password") String password);

    /**
     * Resolves app data from the encrypted code alone; its response type comes from the model
     * package, not the response package.
     */
    @FormUrlEncoded
    @POST("aplicacion-json/")
    Call<GetAppIdApiResponse> getAppId(@Field("codigoencriptado") String encriptedCode);
}
