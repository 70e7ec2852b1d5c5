/*
 * Declares reading and setting a boolean flag for desktop entry creation.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface IsDesktopEntryCreated {

  boolean isDesktopEntryCreated();
  void setDesktopEntryCreated(boolean desktopEntryCreated);
}
