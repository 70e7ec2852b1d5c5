/*
 * Loads the product list for the user's app id and passes it to a listener asynchronously.
 * getProducts picks the listener, builds a Retrofit client on a default OkHttpClient with Gson
 * conversion, and enqueues the request with this instance as callback. The reply returns through
 * onResponse or onFailure, each ending in exactly one listener call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.ProductsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ProductsService;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetProductsApiImpl implements GetProducts, Callback<ProductsApiResponse> {

    //Este endpoint es igual al de familia
    private static final String ENDPOINT = "http://backend.sample-apps.example/peticiones/";

    User user;
    private Listener listener = new NullListener();

    public GetProductsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getProducts(Listener listener) {
        // A null listener keeps the previous one, which is the do-nothing default on first use, so
        // results are dropped rather than throwing.
        if (listener != null) {
            this.listener = listener;
        }

        // Built per call with default settings; an interceptor added here affects only this
        // request.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        ProductsService service = retrofit.create(ProductsService.class);
        Call<ProductsApiResponse> call = service.getProducts(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<ProductsApiResponse> call, Response<ProductsApiResponse> response) {
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else {
            if (response.body().isSuccessful()) {
                // isSuccessful is the decoded body's own flag, separate from the HTTP status, so a
                // 200 reply can still end in onError with the server's message.
                listener.onSuccess(response.body().parseProducts());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        }
    }

    @Override
    public void onFailure(Call<ProductsApiResponse> call, Throwable t) {
        // Any IOException, from no connection to a read timeout, becomes onNoInternetAvailable;
        // other throwables are wrapped.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Product> data) {
        }

        @Override
        public void onError(Exception error) {
        }

        @Override
        public void onNoInternetAvailable() {
        }

    }
}
