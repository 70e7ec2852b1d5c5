/*
 * Fetches the coupon list for the user's app with Retrofit and reports the outcome to a
 * GetCoupons.Listener. getCoupons stores the caller's listener in a field and builds a Gson-backed
 * Retrofit client on getEndPoint(). It queries the coupons service with the user's app id and
 * enqueues the call with this object as the callback. onResponse or onFailure later report through
 * whatever listener the field holds when the answer arrives. A second getCoupons call made before
 * the first answer comes back therefore sends both answers to the newer listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.CouponsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCouponsApiImpl implements GetCoupons, Callback<CouponsApiResponse> {

	private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

	/**
	 * Holds the no-op NullListener until getCoupons replaces it with the caller's listener, which
	 * is stored as given, even if it is null.
	 */
	private GetCoupons.Listener listener;

	User user;

	/**
	 * Ignores every event, so the callbacks have a target before any listener is set.
	 */
	private class NullListener implements GetCoupons.Listener {

		@Override
		public void onSuccess(List<Coupon> activities) {

		}

		@Override
		public void onError(Exception e) {

		}

		@Override
		public void onNoInternetAvailable() {

		}
	}

	public GetCouponsApiImpl(User user) {
		listener = new NullListener();
		this.user = user;
	}

	@Override
	public void getCoupons(GetCoupons.Listener listener) {
		this.listener = listener;
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(getEndPoint())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		CouponsService couponsService = retrofit.create(CouponsService.class);

		Call<CouponsApiResponse> request = couponsService.getCoupons(user.getAppId());

		request.enqueue(this);
	}

	/**
	 * Protected so a subclass can point requests at another base URL, against which Retrofit
	 * resolves the service's paths.
	 */
	protected String getEndPoint() {
		return ENDPOINT;
	}

	@Override
	public void onResponse(Call<CouponsApiResponse> call, Response<CouponsApiResponse> response) {
		// In Retrofit a non-2xx reply gives a null body, so an HTTP error and an empty body both
		// end in the generic error below.
		if(response != null && response.body() != null) {
			// Success here is the server's own flag inside the body, not the HTTP status; a false
			// flag forwards the server's error message.
			if(response.body().isSuccessful()) {
				listener.onSuccess(response.body().parseCoupons());
			}
			else {
				listener.onError(new Exception(response.body().getErrorMessage()));
			}
		}
		else {
			listener.onError(new Exception("Unparseable response body"));
		}
	}

	@Override
	public void onFailure(Call<CouponsApiResponse> call, Throwable t) {
		// An IOException means no response was received, for example no connection or a timeout,
		// and is reported as no internet; any other throwable is wrapped and sent to onError.
		if(t instanceof IOException) {
			listener.onNoInternetAvailable();
		}
		else {
			listener.onError(new Exception(t));
		}
	}
}
