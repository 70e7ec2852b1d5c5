/*
 * Maps each entry of the secciones list to a Section. This class does not extend
 * GenericApiResponse, so it has no success or error check.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SectionApiEntry;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.ArrayList;
import java.util.List;

public class SectionsApiResponse {
    List<SectionApiEntry> secciones;

    public SectionsApiResponse() { }

    public List<Section> parseSections() {
        List<Section> sections = new ArrayList<>();

        // An absent secciones list gives an empty list instead of null.
        if (secciones != null) {
            for (SectionApiEntry sectionApiEntry : secciones) {
                sections.add(sectionApiEntry.parseSection());
            }
        }
        return sections;
    }
}
