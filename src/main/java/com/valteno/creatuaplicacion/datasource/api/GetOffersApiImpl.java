/*
 * Loads offers for a user and passes them to a GetOffers.Listener. getOffers stores the listener
 * and builds a Gson-backed Retrofit client on getEndPoint(). It calls the offers service's
 * getOfertas with user.getId() and enqueues the call with this object as the callback. The
 * callbacks check for a body, then the body's success flag, and report the parsed offers, the
 * server's message, or a fixed message. A Retrofit IOException is reported as no internet.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.OffersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OffersService;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetOffersApiImpl implements GetOffers, Callback<OffersApiResponse> {

	private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

	/**
	 * Starts as the no-op listener and is overwritten by every getOffers call, even with null.
	 */
	private Listener listener;

	User user;

	/**
	 * Ignores all events, so callbacks have a target before a real listener is stored.
	 */
	private class NullListener implements Listener {
		@Override
		public void onSuccess(List<Offer> offers)
		{
		}

		@Override
		public void onError(Exception e) {

		}

		public void onFailure(Exception e) {

		}

		@Override
		public void onNoInternetAvailable() {

		}

	}

	public GetOffersApiImpl(User user) {
		listener = new NullListener();
		this.user = user;
	}

	@Override
	public void getOffers(Listener listener) {

		this.listener = listener;
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(getEndPoint())
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		OffersService offersService = retrofit.create(OffersService.class);

		// Keyed by the user's own id rather than an app id.
		Call<OffersApiResponse> request = offersService.getOfertas(user.getId());

		request.enqueue(this);
	}

	protected String getEndPoint() {
		return ENDPOINT;
	}

	@Override
	public void onResponse(Call<OffersApiResponse> call, Response<OffersApiResponse> response) {
		// A null body covers non-2xx replies and empty responses alike.
		if(response != null && response.body() != null) {
			if(response.body().isSuccessful()) {
				listener.onSuccess(response.body().parseOffers());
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
	public void onFailure(Call<OffersApiResponse> call, Throwable t) {
		// No reply at all (IOException) maps to no internet; any other throwable becomes an error.
		if(t instanceof IOException) {
			listener.onNoInternetAvailable();
		}
		else {
			listener.onError(new Exception(t));
		}
	}
}
