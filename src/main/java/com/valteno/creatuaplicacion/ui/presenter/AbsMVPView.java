/*
 * Empty marker that view contracts extend to act as presenter view types.
 */
package com.valteno.creatuaplicacion.ui.presenter;

public interface AbsMVPView {
}
