/*
 * Submits an order to ROOT_URL and hands the parsed Order to a listener. createOrder builds a
 * Retrofit client per call, encrypts the order's user with the current time and sends the
 * observations, the line count and a map of numbered product and quantity fields built by
 * generateOrderLinesArray. onResponse and onFailure then report to the listener stored by the
 * latest createOrder call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OrderService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of CreateOrder use case.
 *
 * @see com.valteno.creatuaplicacion.usecase.insert.CreateOrder
 */
public class CreateOrderApiImpl implements CreateOrder, Callback<CreateOrderApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * No-op default so callbacks never see null; a null listener argument keeps the previous one.
     */
    Listener listener = new NullListener();

    @Override
    public void createOrder(Order obj, final Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        OrderService loginService = retrofit.create(OrderService.class);
        // The order's user is encrypted with the current time in milliseconds, so the value
        // differs from call to call.
        String encryptedStr = new UserPlusDateRequestParams(obj.getUser(), System.currentTimeMillis()).encrypt();
        // The count and the map both come from the same getLines() list, so the numbered keys
        // always run from 1 up to the count sent here.
        Call<CreateOrderApiResponse> call = loginService.createUsingMap(encryptedStr, obj.getObservations(), obj.getLines().size(), generateOrderLinesArray(obj.getLines()));

        call.enqueue(this);
    }

    /**
     * Flattens the lines into two keys per line, numbered from 1 in list order. Example: lines
     * (product 10, quantity 3) and (product 22, quantity 1) give idproducto1=10, cantidad1=3,
     * idproducto2=22, cantidad2=1. Repeated products get separate indices, so no key is
     * overwritten, and an empty list gives an empty map.
     */
    private Map<String, Long> generateOrderLinesArray(List<OrderLine> lines) {
        Map<String, Long> orderLines = new HashMap<>();

        for (int i = 0; i < lines.size(); i++) {
            OrderLine orderLine = lines.get(i);
            String key = String.format("idproducto%d", i+1);
            orderLines.put(key, orderLine.getProductId());
            String cantKey = String.format("cantidad%d", i+1);
            // The quantity is cast to long because every value in the map is a Long.
            orderLines.put(cantKey, ((long) orderLine.getQuantity()));
        }
        return orderLines;
    }

    @Override
    public void onResponse(Call<CreateOrderApiResponse> call, Response<CreateOrderApiResponse> response) {
        // Success parses the Order; an unsuccessful body forwards its error message; no body gives
        // a fixed message.
        if (response != null && response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseOrder());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<CreateOrderApiResponse> call, Throwable t) {
        listener.onError(new Exception((t)));
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }


    /**
     * Absorbs results when createOrder was given no listener.
     */
    private class NullListener implements Listener {

        @Override
        public void onSuccess(Order user) {

        }

        @Override
        public void onError(Exception exception) {

        }
    }
}
