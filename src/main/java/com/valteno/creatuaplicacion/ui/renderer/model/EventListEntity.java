/*
 * Holds one Event for a list entry, optionally alongside a weak Design reference that only the
 * two-argument constructor assigns; the event can be swapped later.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class EventListEntity extends ListEntity {

    Event event;
    WeakReference<Design> designWeakRef;

    public Event getEvent() {
        return event;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Leaves the design reference null, so getDesignWeakRef returns null for this entry.
     */
    public EventListEntity(Event event) {
        this.event = event;
    }

    public EventListEntity(Event event, WeakReference<Design> designWeakRef) {
        this.event = event;
        this.designWeakRef = designWeakRef;
    }
}
