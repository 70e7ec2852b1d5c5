/*
 * Delivers three fixed offers to a GetOffers listener synchronously, each built by createOffer
 * from a long id, a title and a text. A new list and new Offer objects are created per call.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.ArrayList;
import java.util.List;

public class GetOffersMockImpl implements GetOffers {

    /**
     * Explicit no-argument constructor; there is no state to initialise.
     */
    public GetOffersMockImpl() {
    }

    @Override
    public void getOffers(Listener listener) {
        List<Offer> offers = new ArrayList();
        offers.add(createOffer(1, "20% de descuento esta semana", "Hemos rebajado nuestros productos"));
        offers.add(createOffer(2, "50% de descuento en gafas", "Hemos rebajado todas las gafas de colección 2016"));
        offers.add(createOffer(3, "2x1 En complementos", "Pidiendo 1 te llevas 2 en los productos marcados"));
        listener.onSuccess(offers);
    }

    /**
     * Parameters arrive as (id, title, text) while the setters run text before title; the order of
     * the setter calls does not affect the result.
     */
    private Offer createOffer(long id, String title, String text) {
        Offer offer = new Offer();
        offer.setId(id);
        offer.setText(text);
        offer.setTitle(title);
        return offer;
    }
}
