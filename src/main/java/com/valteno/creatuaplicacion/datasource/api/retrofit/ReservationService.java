/*
 * Retrofit interface for reservations: one form-encoded POST requests a reservation, another lists
 * those tied to an encrypted user code.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetReservationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertReservationApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReservationService {
    /**
     * Takes the same fields as AppointmentService.createAppointment but posts to the reservations
     * path; the date is a caller-formatted string.
     */
    @FormUrlEncoded
    @POST("reservas/solicitar-json/")
    Call<InsertReservationApiResponse> createReservation(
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
    @POST("mis-reservas/")
    Call<GetReservationsApiResponse> getUserReservations(@Field("codigoencriptado") String encriptedCode);
}
