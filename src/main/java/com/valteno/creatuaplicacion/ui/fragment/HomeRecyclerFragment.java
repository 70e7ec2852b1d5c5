/*
 * Abstract subclass of RecyclerFragment that adds no members of its own.
 */
package com.valteno.creatuaplicacion.ui.fragment;

public abstract class HomeRecyclerFragment extends RecyclerFragment {

}
