/*
 * Wraps one Guard as a list entry; unlike most sibling entities it carries no Design reference,
 * and the guard can be replaced through the setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

public class GuardListEntity extends ListEntity {

    Guard guard;

    public Guard getGuard() {
        return guard;
    }

    public void setGuard(Guard guard) {
        this.guard = guard;
    }

    public GuardListEntity(Guard guard) {
        this.guard = guard;
    }
}
