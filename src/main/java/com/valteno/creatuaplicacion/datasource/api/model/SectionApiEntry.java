/*
 * Holds one section record whose fields default to id 0, empty name and color, order 0 and
 * inactive, and copies them one by one into a new Section.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Section;

public class SectionApiEntry {

    long idSeccion = 0;
    String nombreSeccion = "";
    String colorSeccion = "";
    int orden = 0;
    boolean activa = false;

    public SectionApiEntry() {

    }

    /**
     * Builds a new Section on each call, so changing the result leaves this entry as it was.
     */
    public Section parseSection() {
        Section section = new Section();
        section.setId(idSeccion);
        section.setOrder(orden);
        section.setActive(activa);
        section.setName(nombreSeccion);
        section.setColor(colorSeccion);
        return section;
    }
}
