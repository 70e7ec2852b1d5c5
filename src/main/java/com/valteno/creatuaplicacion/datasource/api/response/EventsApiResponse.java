/*
 * Converts each entry of the eventos list into an Event through parseEvent, keeping the order of
 * the list received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.EventApiEntry;
import com.valteno.creatuaplicacion.global.model.Event;

import java.util.ArrayList;
import java.util.List;

public class EventsApiResponse extends GenericApiResponse {

    List<EventApiEntry> eventos;

    public List<Event> parseEvents() {
        List<Event> events = new ArrayList<>();
        // A null eventos list yields an empty list, never null.
        if (eventos != null) {
            for(EventApiEntry e : eventos) {
                events.add(e.parseEvent());
            }
        }
        return events;
    }
}
