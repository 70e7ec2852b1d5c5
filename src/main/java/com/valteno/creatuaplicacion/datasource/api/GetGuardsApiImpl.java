/*
 * Fetches guards for a user and hands them to a GetGuards.Listener using a Retrofit call to the
 * guards service. Unlike the coupons and events loaders, it sends user.getId() rather than the app
 * id. getGuards records the listener and enqueues the call with this object as the callback. The
 * callback methods read that field to report parsed guards, the server's error message, a generic
 * error when no body came back, or no internet on an IOException.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GuardsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.GuardsService;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetGuardsApiImpl implements GetGuards, Callback<GuardsApiResponse>{

	private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

	private Listener listener;

	/**
	 * The default instance is overwritten in the constructor, so requests use the constructor's
	 * argument, even if it is null.
	 */
	User user = new User();

	private class NullListener implements Listener {

		@Override
		public void onSuccess(List<Guard> guards) {}

		@Override
		public void onError(Exception e) {}

		@Override
		public void onNoInternetAvailable() {}
	}

	public GetGuardsApiImpl(User user) {
		listener = new NullListener();

		this.user = user;
	}

	@Override
	public void getGuards(Listener listener) {

		this.listener = listener;

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(getEndPoint())
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		GuardsService guardsService = retrofit.create(GuardsService.class);

		// The user's own id is the sole request argument.
		Call<GuardsApiResponse> request = guardsService.getGuards(user.getId());

		request.enqueue(this);
	}

	/**
	 * Protected so a subclass can change the base URL that the service paths are resolved against.
	 */
	protected String getEndPoint() {
		return ENDPOINT;
	}

	@Override
	public void onResponse(Call<GuardsApiResponse> call, Response<GuardsApiResponse> response) {
		// A null body, which Retrofit gives for non-2xx replies, leads to the generic error.
		if(response != null && response.body() != null) {
			if(response.body().isSuccessful()) {
				// Parsed only after the body's success flag is true.
				listener.onSuccess(response.body().parseGuards());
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
	public void onFailure(Call<GuardsApiResponse> call, Throwable t) {
		// An IOException means no reply arrived and is reported as no internet; anything else
		// becomes an error.
		if(t instanceof IOException) {
			listener.onNoInternetAvailable();
		}
		else {
			listener.onError(new Exception(t));
		}
	}
}
