/*
 * Loads an app's design by app id and delivers the parsed Design to a GetDesign.Listener.
 * getDesign keeps the last non-null listener as the default and captures it for this one request.
 * It then builds a Retrofit client on an explicitly built OkHttpClient and enqueues an anonymous
 * callback. That callback writes its captured listener back into the shared field just before
 * delegating to this class's own onResponse or onFailure, which read only that field. Every
 * transport failure, including an IOException, goes to onError here; onNoInternetAvailable is
 * never called.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.DesignApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.DesignService;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetDesignApiImpl implements GetDesign, Callback<DesignApiResponse>{

	/**
	 * Sent as the second argument of the design request; what it selects is decided by the server.
	 */
	private static final String GET_DESIGN_NEW_FORMAT = "i"; // To return the new design format

	/**
	 * Shared by every request this object makes; each answer restores its own listener here just
	 * before this field is read.
	 */
	Listener listener;

	private class NullListener implements Listener {

		@Override
		public void onSuccess(Design obj) {}

		@Override
		public void onError(Exception e) {}

		@Override
		public void onNoInternetAvailable() {}


	}

	public GetDesignApiImpl() {
		listener = new NullListener();
	}


	@Override
	public void getDesign(long appId, Listener listener) {
		// A null argument keeps the previous listener, or the no-op one if none was ever given.
		if(listener != null) {
			this.listener = listener;
		}
		final Listener requestListener = this.listener;
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://admin.appmaker.example/peticiones/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(httpClient.build())
				.build();

		DesignService service = retrofit.create(DesignService.class);

		Call<DesignApiResponse> request = service.getDesign(appId, GET_DESIGN_NEW_FORMAT);
		// Each request answers its own listener: the main screen and the home ask at once, and one
		// shared field would hand both answers to the later listener.
		request.enqueue(new Callback<DesignApiResponse>() {
			@Override
			public void onResponse(Call<DesignApiResponse> call, Response<DesignApiResponse> response) {
				// On Android, Retrofit runs callbacks on the main thread, so answers are handled
				// one at a time and the restore followed by the delegation cannot interleave with
				// another answer.
				GetDesignApiImpl.this.listener = requestListener;
				GetDesignApiImpl.this.onResponse(call, response);
			}

			@Override
			public void onFailure(Call<DesignApiResponse> call, Throwable t) {
				GetDesignApiImpl.this.listener = requestListener;
				GetDesignApiImpl.this.onFailure(call, t);
			}
		});
	}

	@Override
	public void onResponse(Call<DesignApiResponse> call, Response<DesignApiResponse> response) {
		// Unlike the sibling loaders, this checks the HTTP status rather than a flag in the body.
		// A non-2xx reply normally has a null body and so falls through to the generic message.
		if(response != null && response.body() != null && response.isSuccessful()) {
			Design design = response.body().parseDesign();
			listener.onSuccess(design);
		}
		else if(response != null && response.body() != null) {
			listener.onError(new Exception(response.body().getErrorMessage()));
		}
		else {
			listener.onError(new Exception("Unparseable response body"));
		}

	}

	@Override
	public void onFailure(Call<DesignApiResponse> call, Throwable t) {
		// A lost connection is not told apart here; it reaches the listener as a wrapped error.
		listener.onError(new Exception(t));
	}


}
