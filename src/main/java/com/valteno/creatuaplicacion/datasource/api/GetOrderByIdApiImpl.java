/*
 * Reloads one order from the server by its id and delivers the parsed Order to a
 * GetOrderById.Listener. getOrderById keeps the previous listener when given null, turns the
 * order's numeric id into a string request argument, and enqueues the call with this object as the
 * callback. onResponse branches first on the HTTP status and then on the body's own success flag.
 * onFailure reports an IOException as no internet and wraps anything else.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.GetOrderByIdService;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetOrderByIdApiImpl implements GetOrderById, Callback<CreateOrderApiResponse>{

    /**
     * Shared by all requests; a newer non-null listener redirects any answer still pending.
     */
    Listener listener;

    private class NullListener implements Listener {
        @Override
        public void onSuccess(Order order) {
            //Null listener
        }

        @Override
        public void onError(Exception e) {
            //Null listener
        }

        @Override
        public void onNoInternetAvailable() {
            //Null listener
        }
    }

    public GetOrderByIdApiImpl() {
        listener = new NullListener();
    }

    @Override
    public void getOrderById(Order order, Listener listener) {
        // Passing null reuses whichever listener was set before, or the no-op one.
        if(listener != null) {
            this.listener = listener;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://admin.appmaker.example/peticiones/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        GetOrderByIdService service = retrofit.create(GetOrderByIdService.class);
        // The id is sent as text; for example, an order with id 42 is requested as "42".
        Call<CreateOrderApiResponse> request = service.getOrderById(Long.toString(order.getId()));

        request.enqueue(this);
    }

    @Override
    public void onResponse(Call<CreateOrderApiResponse> call, Response<CreateOrderApiResponse> response) {

        // The outer branch is the HTTP status; a non-2xx reply gets a fixed message and none of
        // the server's text.
        if(response.isSuccessful()) {
            // A 2xx reply can still carry a server-side failure, which this flag separates from a
            // real order.
            if(response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseOrder());
            }
            else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        }else {
            listener.onError(new Exception("Body Failed"));
        }


    }

    @Override
    public void onFailure(Call<CreateOrderApiResponse> call, Throwable t) {
        // An IOException means no reply was received; every other throwable reaches onError
        // wrapped in an Exception.
        if(t instanceof IOException) {
            listener.onNoInternetAvailable();
        }
        else {
            listener.onError(new Exception(t));
        }
    }
}
