/*
 * Fetches the product families for the app id of the user given at construction and hands the
 * result to a listener asynchronously. getProductFamilies stores the listener, builds a Retrofit
 * client with Gson conversion on getEndPoint's URL, and enqueues the call with this object as
 * callback. onResponse or onFailure then makes one listener call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.FamiliesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ProductsService;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetProductFamiliesApiImpl implements GetProductFamilies, Callback<FamiliesApiResponse> {

    private static final String ENDPOINT = "http://backend.sample-apps.example/peticiones/";

    User user;
    /**
     * Replaced by each call, so if a second call starts before the first answers, both results
     * reach the newer listener.
     */
    private Listener listener = new NullListener();

    public GetProductFamiliesApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getProductFamilies(Listener listener) {
        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ProductsService service = retrofit.create(ProductsService.class);
        Call<FamiliesApiResponse> call = service.getProductsByFamily(user.getAppId());
        call.enqueue(this);
    }

    /**
     * Overridable base URL; it must end in a slash or Retrofit's baseUrl throws.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<FamiliesApiResponse> call, Response<FamiliesApiResponse> response) {
        // Retrofit delivers non-2xx replies here with a null body, so a 500 status, for example,
        // yields this generic error.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseFamily());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        }
    }

    @Override
    public void onFailure(Call<FamiliesApiResponse> call, Throwable t) {
        // Connection, DNS and timeout failures are IOExceptions and are reported as no internet;
        // any other throwable is wrapped for onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Family> data) {
        }

        @Override
        public void onError(Exception error) {
        }

        @Override
        public void onNoInternetAvailable() {
        }

    }
}
