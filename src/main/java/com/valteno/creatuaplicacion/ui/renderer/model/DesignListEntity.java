/*
 * Wraps only a weak Design reference as a list entry and is the parent that the Section entities
 * extend.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class DesignListEntity extends ListEntity {

    WeakReference<Design> designWeakRef;

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    /**
     * Unlike in sibling entities, this reference can be replaced after construction, including
     * with null.
     */
    public void setDesignWeakRef(WeakReference<Design> designWeakRef) {
        this.designWeakRef = designWeakRef;
    }

    public DesignListEntity(WeakReference<Design> designWeakRef) {
        this.designWeakRef = designWeakRef;
    }
}
