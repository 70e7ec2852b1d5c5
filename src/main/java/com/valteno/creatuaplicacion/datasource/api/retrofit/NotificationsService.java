/*
 * Retrofit interface for push notifications: it lists notifications for an app and token,
 * registers a device, reads the registration reply as raw text, and unregisters an app.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.NotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.UnRegisterNotificationsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotificationsService {
    /**
     * Sends both app id and token, so the list can differ per device token.
     */
    @FormUrlEncoded
    @POST("notificaciones-json/")
    Call<NotificationsApiResponse> getNotificaciones(@Field("idApp") long idApp, @Field("token") String token);

    /**
     * Registration needs the token plus a device id and a device type string chosen by the caller.
     */
    @FormUrlEncoded
    @POST("notificaciones/registro-json/")
    Call<RegisterNotificationsApiResponse> registerNotifications(@Field("idApp") long idApp,
                                                                 @Field("token") String token,
                                                                 @Field("deviceId") String deviceId,
                                                                 @Field("tipoDispositivo") String deviceType);

    /**
     * Posts to the registration path with only app id and token, and returns the raw body as a
     * String, which needs a String-capable converter.
     */
    @FormUrlEncoded
    @POST("notificaciones/registro-json/")
    Call<String> getNotificationsXML(@Field("idApp") long idApp, @Field("token") String token);

    /**
     * Sends only the app id; no token or device id goes with the request.
     */
    @FormUrlEncoded
    @POST("notificaciones/baja-json/")
    Call<UnRegisterNotificationsApiResponse> unRegisterNotifications(@Field("idApp") long idApp);
}
