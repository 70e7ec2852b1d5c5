/*
 * Retrofit interface for appointments: one form-encoded POST books an appointment, another lists
 * those tied to an encrypted user code.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetAppointmentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertAppointmentApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppointmentService {
    /**
     * Each argument becomes one form field under the key shown; the date goes as a plain string,
     * so its format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("citas/solicitar-json/")
    Call<InsertAppointmentApiResponse> createAppointment(
            @Field("idApp") long idApp,
            @Field("fecha") String date,
            @Field("nombre") String name,
            @Field("email") String email,
            @Field("telefono") String phone,
            @Field("comentario") String comment,
            @Field("codigoencriptado") String encriptedCode);

    /**
     * Sends only the encrypted code, with no app id.
     */
    @FormUrlEncoded
    @POST("mis-citas/")
    Call<GetAppointmentsApiResponse> getUserAppointments(@Field("codigoencriptado") String encriptedCode);
}
