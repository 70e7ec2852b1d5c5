/*
 * Sorts sections into a new list and leaves the caller's list unchanged. The order comes from
 * SectionComparator by default or from a comparator the caller supplies.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.comparator.SectionComparator;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.usecase.SortSections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortSectionsImpl implements SortSections {

    public SortSectionsImpl() {}

    @Override
    public List<Section> sort(List<Section> sections) {
        // Copies first so the input list is not reordered; a null list throws NullPointerException
        // here.
        List<Section> sortedSections = new ArrayList<Section>(sections);
        Collections.sort(sortedSections, new SectionComparator());
        return sortedSections;
    }

    @Override
    public List<Section> sort(List<Section> sections, Comparator comparator) {
        List<Section> sortedSections = new ArrayList<Section>(sections);
        // Collections.sort is stable, so sections the comparator ranks equal keep their input
        // order.
        Collections.sort(sortedSections, comparator);
        return sortedSections;
    }

}
