/*
 * Fetches events from the API source, stores the received list as-is in a field shared by all
 * instances, and looks events up by id within it. Lookups only find something after a successful
 * getEvents. Before that the list is empty and they report an error naming the id.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.usecase.get.GetEventById;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.ArrayList;
import java.util.List;

public class EventRepository implements GetEvents, GetEventById {

    GetEvents getEventsApiDataSource;
    GetEvents getEventsMockDataSource;
    static List<Event> events = new ArrayList<>();

    public EventRepository(GetEvents getEventsApiDataSource, GetEvents getEventsMockDataSource) {
        this.getEventsApiDataSource = getEventsApiDataSource;
        this.getEventsMockDataSource = getEventsMockDataSource;
    }

    @Override
    public void getEvents(final GetEvents.Listener listener) {
        getEventsApiDataSource.getEvents(new GetEvents.Listener() {
            @Override
            public void onSuccess(List<Event> obj) {
                // Keeps the received list reference itself, with no copy or filtering, and hands
                // that same list on.
                EventRepository.events = obj;
                listener.onSuccess(EventRepository.events);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getEventById(long id, GetEventById.Listener listener) {
        boolean eventFound = false;

        // The loop ends on the first match, so duplicates of an id yield a single onSuccess.
        for (int i=0;i<events.size() && !eventFound;i++) {
            Event event = events.get(i);
            if (event.getId() == id) {
                listener.onSuccess(event);
                eventFound = true;
            }
        }

        if (!eventFound)
            listener.onError(new Exception("Event not found: "+id));
    }
}
