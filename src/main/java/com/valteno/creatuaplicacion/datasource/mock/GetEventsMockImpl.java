/*
 * Feeds a fixed list of five events to a GetEvents listener, synchronously and in insertion order.
 * Each entry is built by createMockEvent, which converts the date string through
 * DateUtil.parseDate before storing it. createMockEvent is protected, so subclasses can build
 * their own lists with it.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.ArrayList;
import java.util.List;

public class GetEventsMockImpl implements GetEvents {

    @Override
    public void getEvents(Listener listener) {
        // Every call builds a new list, so listeners never share instances between calls.
        List<Event> eventsList = new ArrayList<>();
        eventsList.add(createMockEvent(1, "13/4/2017 08:00", "Jueves", "Cata de cervezas", "Inscripción 5 euros"));
        eventsList.add(createMockEvent(2, "14/4/2017 09:00", "Jueves", "Monólogos casual", "Entrada gratuita"));
        eventsList.add(createMockEvent(3, "15/4/2017 10:00", "Jueves", "Concierto Rock band", "Entrada gratuita"));
        eventsList.add(createMockEvent(4, "16/4/2017 11:00", "Jueves", "Cata de cafés", "Entrada 5 euros con 1 consumición"));
        eventsList.add(createMockEvent(5, "17/4/2017 12:00", "Jueves", "Cata de vino blanco", "Inscripción 2 euros"));
        listener.onSuccess(eventsList);
    }

    protected Event createMockEvent(int id, String date, String dayOfWeek, String title, String description) {
        Event event = new Event();
        event.setId(id);
        // The date strings above must be in whatever format DateUtil.parseDate accepts; the parsed
        // result, not the string, is what gets stored.
        event.setDate(DateUtil.parseDate(date));
        event.setDayOfWeek(dayOfWeek);
        event.setTitle(title);
        event.setDescription(description);
        return event;
    }
}
