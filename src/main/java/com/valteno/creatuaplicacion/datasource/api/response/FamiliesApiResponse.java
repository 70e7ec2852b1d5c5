/*
 * Converts each entry of the familias list into a Family, in the order received, and returns them
 * as a new list.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.FamilyApiEntry;
import com.valteno.creatuaplicacion.global.model.Family;

import java.util.ArrayList;
import java.util.List;

public class FamiliesApiResponse extends GenericApiResponse {
    List<FamilyApiEntry> familias;

    public FamiliesApiResponse() {}

    public List<Family> parseFamily() {
        List<Family> families = new ArrayList<>();
        // When familias is null the method returns an empty list rather than null.
        if (familias != null) {
            for (FamilyApiEntry e : familias) {
                families.add(e.parseFamily());
            }
        }
        return families;
    }
}
