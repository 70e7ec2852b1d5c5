/*
 * Declares sorting a list of sections, either with a supplied comparator or without one.
 */
package com.valteno.creatuaplicacion.usecase;

import com.valteno.creatuaplicacion.global.model.Section;

import java.util.Comparator;
import java.util.List;

public interface SortSections {
  List<Section> sort(List<Section> sectionList, Comparator sectionComparator);
  List<Section> sort(List<Section> sectionList);
}
