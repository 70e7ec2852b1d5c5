/*
 * Common base type for the items shown by ListEntityRenderer and passed back to row-click
 * listeners.
 */
package com.valteno.creatuaplicacion.ui.renderer;

public abstract class ListEntity {

}
