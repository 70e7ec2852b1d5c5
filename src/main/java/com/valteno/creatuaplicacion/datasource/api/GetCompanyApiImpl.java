/*
 * Fetches a user's company from ROOT_URL and delivers it to the listener given with that request.
 * getCompany(listener) builds a Retrofit client and enqueues an anonymous callback that first
 * copies its own listener into the shared field and then delegates to this class's onResponse or
 * onFailure, which read that field. The no-argument getCompany always throws, so callers must use
 * the asynchronous form.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetCompanyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CompanyService;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of GetCompany use case.
 *
 * @see GetCompany
 */
public class GetCompanyApiImpl implements GetCompany, Callback<GetCompanyApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Shared by onResponse and onFailure; the anonymous callback overwrites it right before each
     * delegation, so at dispatch time it holds the listener of the request being answered.
     */
    private Listener listener = new NullListener();

    /**
     * Only its id is read, when getCompany builds the request.
     */
    User user;

    public GetCompanyApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getCompany(final Listener listener) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        CompanyService companyService = retrofit.create(CompanyService.class);
        // The request sends only the user's id; no client is set, so Retrofit uses its default
        // OkHttpClient.
        Call<GetCompanyApiResponse> company = companyService.getCompany(user.getId());
        // Each request answers its own listener: two screens may ask at once (the location screen
        // and its map do), and one shared field would hand both answers to the later listener.
        company.enqueue(new Callback<GetCompanyApiResponse>() {
            @Override
            public void onResponse(Call<GetCompanyApiResponse> call, Response<GetCompanyApiResponse> response) {
                // The assignment must come before the delegated call, or the shared handler would
                // report to whichever listener an earlier request left in the field; the parameter
                // is final so this anonymous class can capture it.
                GetCompanyApiImpl.this.listener = listener;
                GetCompanyApiImpl.this.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<GetCompanyApiResponse> call, Throwable t) {
                GetCompanyApiImpl.this.listener = listener;
                GetCompanyApiImpl.this.onFailure(call, t);
            }
        });

    }

    /**
     * The synchronous form always throws IllegalStateException.
     */
    @Override
    public Company getCompany() {
        throw new IllegalStateException("ApiImpl synchronous version not implemented. Please use async version");
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<GetCompanyApiResponse> call, Response<GetCompanyApiResponse> response) {
        // A successful body is parsed into a Company, an unsuccessful one forwards its error
        // message, and a missing body, as after a non-2xx status, gives a fixed message.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                Company company = response.body().parseCompany();
                listener.onSuccess(company);
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<GetCompanyApiResponse> call, Throwable t) {
        // IOExceptions, covering lost connectivity and timeouts, go to onNoInternetAvailable; any
        // other throwable is wrapped and passed to onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception((t)));
        }
    }

    /**
     * Holds the field until the first response arrives, so it is never null when read.
     */
    private class NullListener implements Listener {

        public void onSuccess(List<Company> company) {}

        @Override
        public void onSuccess(Company obj) {

        }

        @Override
        public void onError(Exception error) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
