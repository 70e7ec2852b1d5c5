/*
 * Loads the shared design and then the events list, shows the list styled when the design has a
 * header color, and toggles an empty-state view by list size. The events request is started from
 * every design callback, with a null design when the lookup fails or there is no connection, so
 * the list still loads unstyled. Event taps go straight to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.List;

public class EventsPresenter extends Presenter<EventsPresenter.MVPView, EventsPresenter.Navigator> {

    Context context;
    EventRepository eventRepository;
    UserRepository userRepository;

    public EventsPresenter(Context context, EventRepository eventRepository, UserRepository userRepository) {
        this.context = context;
        this.eventRepository = eventRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onDataRequested() {

        // Design errors are not shown to the user; they only lead to an unstyled list.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                requestEvents(obj);
            }

            @Override
            public void onError(Exception e) {
                requestEvents(null);
            }

            @Override
            public void onNoInternetAvailable() {
                requestEvents(null);
            }
        });

    }

    /**
     * design may be null; only a non-null design with a header color selects the styled call.
     */
    protected void requestEvents(final Design design) {
        eventRepository.getEvents(new GetEvents.Listener() {
            @Override
            public void onSuccess(List<Event> list) {

                if (design != null && design.hasHeaderColor()) {
                    view.showEventsUsingDesign(list, design);
                } else {
                    view.showEvents(list);
                }

                // The empty state is toggled after the list is handed over and depends on size
                // alone, e.g. zero events calls showEvents and then showEmptyCase.
                if (list.isEmpty()) {
                    view.showEmptyCase();
                } else {
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    /**
     * Forwards the tapped event unchanged to the navigator.
     */
    public void onEventClicked(Event event) {
        navigator.navigateToEventDetail(event);
    }

    public interface MVPView extends AbsMVPView {
        void showEvents(List<Event> list);
        void showEventsUsingDesign(List<Event> list, Design design);
        void hideEmptyCase();
        void showEmptyCase();
    }


    public interface Navigator extends AbsNavigator {
        void navigateToEventDetail(Event event);
    }
}
