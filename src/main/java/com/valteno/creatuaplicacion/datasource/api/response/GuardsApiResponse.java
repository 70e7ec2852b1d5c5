/*
 * Converts each entry of the guardias list into a Guard and returns them as a new list in the
 * order received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.GuardApiEntry;
import com.valteno.creatuaplicacion.global.model.Guard;

import java.util.ArrayList;
import java.util.List;

public class GuardsApiResponse extends GenericApiResponse {

    List<GuardApiEntry> guardias;

    public GuardsApiResponse() {}

    public List<Guard> parseGuards() {
        List<Guard> guards = new ArrayList<>();
        // An absent guardias list gives an empty list instead of null.
        if (guardias != null) {
            for (GuardApiEntry e : guardias) {
                guards.add(e.parseGuard());
            }
        }
        return guards;
    }
}
