/*
 * Holds one Offer as a list entry, optionally with a weak Design reference fixed at construction;
 * only the offer can be changed afterwards.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class OfferListEntity extends ListEntity {

    Offer offer;
    WeakReference<Design> designWeakRef;

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    /**
     * The design reference stays null here, so readers of getDesignWeakRef must check for null.
     */
    public OfferListEntity(Offer offer) {
        this.offer = offer;
    }

    public OfferListEntity(Offer offer, WeakReference<Design> designWeakRef) {
        this.offer = offer;
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
