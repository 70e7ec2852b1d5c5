/*
 * Downloads notifications and delivers them to a GetNotifications.Listener. getNotifications takes
 * its own User argument, which shadows the field, and queries the notifications service with that
 * user's app id and GCM token. It enqueues the call with this object as the callback, which later
 * uses the stored listener. A body with its success flag set yields parsed notifications. A false
 * flag sends the server's message, a missing body sends a fixed message, and an IOException is
 * reported as no internet.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.NotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNotificationsApiImpl implements GetNotifications, Callback<NotificationsApiResponse> {

	private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

	/**
	 * The no-op listener until getNotifications stores the caller's listener, which the callbacks
	 * read when the reply arrives.
	 */
	private Listener listener;

	User user;

	private class NullListener implements Listener {
		@Override
		public void onSuccess(List<CNotification> notifications)
		{
		}

		@Override
		public void onError(Exception e) {

		}

		@Override
		public void onNoInternetAvailable() {

		}

	}

	public GetNotificationsApiImpl(User user) {
		listener = new NullListener();
		this.user = user;
	}

	@Override
	public void getNotifications(User user, Listener listener) {

		this.listener = listener;
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(getEndPoint())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		NotificationsService notificationsService = retrofit.create(NotificationsService.class);

		// Both values come from the user passed to this call, not the one given to the
		// constructor, so that argument must be non-null.
		Call<NotificationsApiResponse> request = notificationsService.getNotificaciones(user.getAppId(), user.getGcmToken());

		request.enqueue(this);
	}

	/**
	 * Protected so a subclass can redirect the Retrofit base URL.
	 */
	protected String getEndPoint() {
		return ENDPOINT;
	}

	@Override
	public void onResponse(Call<NotificationsApiResponse> call, Response<NotificationsApiResponse> response) {
		// A missing body, as on a non-2xx status, produces the fixed error message.
		if(response != null && response.body() != null) {
			if(response.body().isSuccessful()) {
				listener.onSuccess(response.body().parseNotifications());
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
	public void onFailure(Call<NotificationsApiResponse> call, Throwable t) {
		// IOException means the request failed before any reply; all other failures are wrapped as
		// errors.
		if(t instanceof IOException) {
			listener.onNoInternetAvailable();
		}
		else {
			listener.onError(new Exception(t));
		}
	}


}
