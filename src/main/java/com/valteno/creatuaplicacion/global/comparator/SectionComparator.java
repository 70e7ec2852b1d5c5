package com.valteno.creatuaplicacion.global.comparator;

import com.valteno.creatuaplicacion.global.model.Section;

import java.util.Comparator;

/**
 * Comparator that will order a list of sections by order attribute.
 */
@SuppressWarnings("unused") public class SectionComparator implements Comparator<Section> {
  /**
   * Nulls sort last, two nulls compare equal, and non-null sections sort ascending by getOrder(),
   * so 2 comes before 5.
   */
  @Override
  public int compare(Section lhs, Section rhs) {
    return (lhs == null && rhs == null) ? 0 : ((rhs == null) ? -1 : ((lhs == null) ? 1 : new Integer(lhs.getOrder()).compareTo(rhs.getOrder())));
  }
}
