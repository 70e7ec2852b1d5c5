/*
 * Requests the event list for the user's app and reports it to a GetEvents.Listener. getEvents
 * stores the listener in a field and builds a Gson-based Retrofit client on getEndPoint(). It
 * calls the events service with the user's app id and enqueues the call with this object as the
 * callback. onResponse checks for a body, then for the body's own success flag, before parsing the
 * events. onFailure reports IOExceptions as no internet and wraps any other throwable as an error.
 * The listener is read when the answer arrives, so a later getEvents call redirects any answer
 * still pending.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.EventsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.EventsService;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetEventsApiImpl implements GetEvents, Callback<EventsApiResponse>{

    private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

    /**
     * The no-op NullListener until getEvents stores the caller's listener here.
     */
    private Listener listener;

    /**
     * Its app id is the only request argument, so it must be non-null before getEvents is called.
     */
    User user;

    private class NullListener implements GetEvents.Listener {
        @Override
        public void onSuccess(List<Event> events)
        {
        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

    }

    public GetEventsApiImpl(User user) {
        listener = new NullListener();
        this.user = user;
    }

    @Override
    public void getEvents(GetEvents.Listener listener) {

        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EventsService eventsService = retrofit.create(EventsService.class);

        Call<EventsApiResponse> request = eventsService.getEvents(user.getAppId());

        request.enqueue(this);
    }

    /**
     * Protected so a subclass can supply another base URL for the Retrofit client.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<EventsApiResponse> call, Response<EventsApiResponse> response) {
        // A missing body, whether from a non-2xx status or an empty reply, gets the fixed message
        // below.
        if(response != null && response.body() != null) {
            // The body's own flag decides success; if it is false, the server's message becomes
            // the exception text.
            if(response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseEvents());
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
    public void onFailure(Call<EventsApiResponse> call, Throwable t) {
        // An IOException means the request never got a reply; every other throwable is wrapped and
        // reported as an error.
        if(t instanceof IOException) {
            listener.onNoInternetAvailable();
        }
        else {
            listener.onError(new Exception(t));
        }
    }
}
