/*
 * Carries one Family as a separator entry in a list, with an optional weak reference to a Design;
 * the family is settable, while the design reference only comes from the constructor.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class FamilySeparatorListEntity extends ListEntity {

    Family family;
    WeakReference<Design> designWeakRef;

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    /**
     * Without a design argument, the reference field stays null.
     */
    public FamilySeparatorListEntity(Family family) {
        this.family = family;
    }

    public FamilySeparatorListEntity(Family family, WeakReference<Design> designWeakRef) {
        this.family = family;
        this.designWeakRef = designWeakRef;
    }
}
