/*
 * Shows a list of events and opens an event's detail screen when one is tapped. onCreateView
 * builds an EventsPresenter and registers this fragment as both its view and its navigator. The
 * presenter pushes events back through showEvents or showEventsUsingDesign, which wrap each Event
 * in an EventListEntity and hand the list to populateList. Every row tap goes to
 * presenter.onEventClicked, and the presenter answers through navigateToEventDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.EventDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.EventsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends RecyclerFragment implements EventsPresenter.MVPView, EventsPresenter.Navigator {

    EventsPresenter presenter;
    EventRepository eventRepository;
    UserRepository userRepository;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view is created first, and the repositories and presenter are built
        // afterwards; the same view is returned unchanged.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        eventRepository = MainModule.getEventRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        // View and navigator are set before initialize, so the presenter has both targets when it
        // starts.
        presenter = new EventsPresenter(getContext(), eventRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return v;
    }

    /**
     * Hook from RecyclerFragment; loading is left entirely to the presenter, which answers through
     * the MVP view methods below.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    /***************** CALL BACKS *****************/

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // The cast holds because this fragment only ever fills the list with EventListEntity rows.
        Event e = ((EventListEntity) item).getEvent();
        presenter.onEventClicked(e);
    }

    /**
     * All five widget callbacks do the same as a background tap, so any touch on a row opens that
     * event.
     */
    @Override public void onWidget1Clicked(ListEntity item) {
        Event e = ((EventListEntity) item).getEvent();
        presenter.onEventClicked(e);
    }
    @Override public void onWidget2Clicked(ListEntity item) {
        Event e = ((EventListEntity) item).getEvent();
        presenter.onEventClicked(e);
    }
    @Override public void onWidget3Clicked(ListEntity item) {
        Event e = ((EventListEntity) item).getEvent();
        presenter.onEventClicked(e);
    }
    @Override public void onWidget4Clicked(ListEntity item) {
        Event e = ((EventListEntity) item).getEvent();
        presenter.onEventClicked(e);
    }
    @Override public void onWidget5Clicked(ListEntity item) {
        Event e = ((EventListEntity) item).getEvent();
        presenter.onEventClicked(e);
    }

    /***************** MVP VIEW *****************/

    @Override public void showEvents(List<Event> events) {
        List<ListEntity> entries = new ArrayList<>();

        for (Event e : events) {
            entries.add(new EventListEntity(e));
        }

        populateList(entries);
    }
    @Override
    public void showEventsUsingDesign(List<Event> events, Design design) {
        List<ListEntity> entries = new ArrayList<>();

        for (Event e : events) {
            // Each row gets its own weak reference to the one shared Design, so the rows alone do
            // not keep it alive.
            entries.add(new EventListEntity(e, new WeakReference<Design>(design)));
        }

        populateList(entries);
    }

    /***************** NAVIGATOR *****************/

    @Override public void navigateToEventDetail(Event e) {
        Intent i = new Intent(getContext(), EventDetailActivity.class);
        // Only the event id travels in the Intent, under the key eventId.
        i.putExtra("eventId", e.getId());
        startActivity(i);
        // Called right after startActivity so the slide animations apply to this transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
