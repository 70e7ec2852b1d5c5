/*
 * Serves guards with a simple per-instance cache. The first getGuards fetches from the source, and
 * later calls return the stored list without asking the source again as long as it is non-empty.
 * Id lookups read that same cached list.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.usecase.get.GetGuardById;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.util.ArrayList;
import java.util.List;

public class GuardRepository implements GetGuards, GetGuardById {

    GetGuards getGuardsApiDataSource;
    List<Guard> guards = new ArrayList<>();

    public GuardRepository(GetGuards getGuardsDataSource) {
        this.getGuardsApiDataSource = getGuardsDataSource;
    }

    @Override
    public void getGuards(GetGuards.Listener listener) {
        // An empty or null result from the source leaves nothing cached, so the next call fetches
        // again.
        if (guards == null || guards.isEmpty()) {
            requestGuardsFromApi(listener);
        } else {
            listener.onSuccess(guards);
        }
    }

    private void requestGuardsFromApi(final GetGuards.Listener listener) {
        getGuardsApiDataSource.getGuards(new GetGuards.Listener() {
            @Override
            public void onSuccess(List<Guard> obj) {
                guards = obj;
                listener.onSuccess(obj);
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
    public void getGuardById(long id, GetGuardById.Listener listener) {
        boolean guardFound = false;

        // The cache takes whatever the source returned, so null is checked before iterating.
        if (this.guards != null) {
            // Scans every guard without stopping, so each match triggers onSuccess; a miss formats
            // the id into the message, e.g. Guard 7 not found!
            for (Guard guard : this.guards) {
                if (guard.getId() == id) {
                    listener.onSuccess(guard);
                    guardFound = true;
                }
            }
        }

        if (!guardFound) {
            String message = String.format("Guard %d not found!", id);
            listener.onError(new Exception(message));
        }
    }
}
