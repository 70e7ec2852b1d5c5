/*
 * Retrieves the news list for a user and passes it to a GetNews.Listener. getNews saves the
 * listener and builds a Gson-converting Retrofit client on getEndPoint(). It calls the news
 * service with user.getId() and enqueues the call with this object as the callback. The callbacks
 * then read the saved listener to report the parsed news, the server's error message, a fixed
 * message when the body is missing, or no internet when Retrofit fails with an IOException.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.NewsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NewsService;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNewsApiImpl implements GetNews, Callback<NewsApiResponse> {

	private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

	/**
	 * Replaced on each getNews call, so only the most recent caller hears an answer that arrives
	 * later.
	 */
	private Listener listener;

	User user;

	/**
	 * Does nothing on any event, so callbacks have a target before getNews is first called.
	 */
	private class NullListener implements Listener {
		@Override
		public void onSuccess(List<News> news) {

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

	public GetNewsApiImpl(User user) {
		listener = new NullListener();
		this.user = user;
	}

	@Override
	public void getNews(GetNews.Listener listener) {

		this.listener = listener;
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(getEndPoint())
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		NewsService newsService = retrofit.create(NewsService.class);

		// Keyed by the user's id, which must be non-null by the time this runs.
		Call<NewsApiResponse> request = newsService.getNews(user.getId());

		request.enqueue(this);
	}

	protected String getEndPoint() {
		return ENDPOINT;
	}

	@Override
	public void onResponse(Call<NewsApiResponse> call, Response<NewsApiResponse> response) {
		// Two levels of checking: first that a body exists, then the server's success flag inside
		// it.
		if(response != null && response.body() != null) {
			if(response.body().isSuccessful()) {
				listener.onSuccess(response.body().parseNews());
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
	public void onFailure(Call<NewsApiResponse> call, Throwable t) {
		// An IOException means the device got no reply; other throwables are wrapped into an
		// Exception for onError.
		if(t instanceof IOException) {
			listener.onNoInternetAvailable();
		}
		else {
			listener.onError(new Exception(t));
		}
	}
}
