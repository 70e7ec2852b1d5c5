package com.valteno.creatuaplicacion.ui.fragment;

/**
 * Base class for location fragments.
 */
public abstract class AbsLocationFragment extends BaseFragment {
}
