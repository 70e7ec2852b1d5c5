/*
 * Empty marker that navigator contracts extend to act as presenter navigation types.
 */
package com.valteno.creatuaplicacion.ui.presenter;

public interface AbsNavigator {
}
