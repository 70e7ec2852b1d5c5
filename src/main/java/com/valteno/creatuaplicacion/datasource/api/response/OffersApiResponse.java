/*
 * Converts each entry of the ofertas list into an Offer through its parseOffer method and returns
 * them as a new list in the same order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.OffersApiEntry;
import com.valteno.creatuaplicacion.global.model.Offer;

import java.util.ArrayList;
import java.util.List;

public class OffersApiResponse extends GenericApiResponse {

    List<OffersApiEntry> ofertas;


    public OffersApiResponse(){ }


    public List<Offer> parseOffers() {
        List<Offer> offers = new ArrayList<>();
        // A null ofertas list gives an empty list instead of null.
        if (ofertas != null) {
            for (OffersApiEntry e : ofertas) {
                offers.add(e.parseOffer());
            }
        }
        return offers;
    }

}
