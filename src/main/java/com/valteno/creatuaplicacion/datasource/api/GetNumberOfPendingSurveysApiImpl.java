/*
 * Asks the surveys service how many surveys are pending for the user's app and reports the count
 * as an int to a GetNumberOfPendingSurveys.Listener. The listener starts as a no-op and is
 * replaced only when a non-null one is passed. The request is built on an OkHttpClient with
 * default settings, uses the user's app id, and is enqueued with this object as the callback.
 * onResponse requires a body and its success flag before parsing the count. onFailure reports
 * IOExceptions as no internet and wraps other throwables as errors.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.NumberOfSurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNumberOfPendingSurveys;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNumberOfPendingSurveysApiImpl implements GetNumberOfPendingSurveys, Callback<NumberOfSurveysApiResponse> {

	/**
	 * Initialised at its declaration, so the constructor only needs to store the user.
	 */
	Listener listener = new NullListener();
	User user;

	private class NullListener implements Listener
	{
		@Override
		public void onSuccess(int count) {

		}

		@Override
		public void onError(Exception e) {

		}

		@Override
		public void onNoInternetAvailable() {

		}

	}

	public GetNumberOfPendingSurveysApiImpl(User user) {
		this.user = user;
	}

	/**
	 * Protected so a subclass can change the base URL used for the request.
	 */
	protected String getEndPoint() {
		return "https://admin.appmaker.example/peticiones/";
	}

	@Override
	public void getNumberOfPendingSurveys(Listener listener) {
		// A null argument keeps the current listener, so callers can reuse an earlier one.
		if(listener != null) {
			this.listener = listener;
		}
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(getEndPoint())
				.addConverterFactory(GsonConverterFactory.create())
				.client(httpClient.build())
				.build();

		SurveysService service = retrofit.create(SurveysService.class);

		// The user's app id, so the user must be non-null here.
		Call<NumberOfSurveysApiResponse> request = service.getNumberOfUnreadSurveys(user.getAppId());
		request.enqueue(this);
	}

	@Override
	public void onResponse(Call<NumberOfSurveysApiResponse> call, Response<NumberOfSurveysApiResponse> response) {
		if(response != null && response.body() != null) {
			if(response.body().isSuccessful()) {
				// The count comes from the body only after its success flag is true.
				listener.onSuccess(response.body().parseSurveyCount());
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
	public void onFailure(Call<NumberOfSurveysApiResponse> call, Throwable t) {
		// An IOException is reported as no internet; other throwables are wrapped as errors.
		if(t instanceof IOException) {
			listener.onNoInternetAvailable();
		}
		else {
			listener.onError(new Exception(t));
		}
	}
}
