/*
 * Loads offers from the API source, keeps the active ones in a list shared across instances, and
 * answers lookups by id from it. Only successful loads touch the list, while errors and lost
 * connection are passed straight through.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.usecase.get.GetOfferById;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.ArrayList;
import java.util.List;

public class OfferRepository implements GetOffers, GetOfferById {


    GetOffers getOffersApiDataSource;
    static List<Offer> offers = new ArrayList<>();

    public OfferRepository(GetOffers getOffersApiDataSource) {
        this.getOffersApiDataSource = getOffersApiDataSource;
    }

    @Override
    public void getOffers(final GetOffers.Listener listener) {
        this.getOffersApiDataSource.getOffers(new GetOffers.Listener() {
            @Override
            public void onSuccess(List<Offer> obj) {
                // The list is cleared only for a non-empty response, so an empty one leaves
                // earlier offers in place and returns them again; for example, stored [A, B] plus
                // an empty response still yields [A, B].
                if(!obj.isEmpty()){
                    offers.clear();
                }
                for (Offer offer1 : obj) {
                    if (offer1.isActive()) {
                        offers.add(offer1);
                    }
                }
                listener.onSuccess(offers);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getOfferById(long id, GetOfferById.Listener listener) {

        boolean offerFound = false;

        // Stops at the first match, and no match yields one error naming the id.
        for (int i=0;i<offers.size() && !offerFound;i++) {
            Offer offer = offers.get(i);
            if (offer.getId() == id) {
                listener.onSuccess(offer);
                offerFound = true;
            }
        }

        if (!offerFound)
            listener.onError(new Exception("Offer Not found: "+id));
    }
}
