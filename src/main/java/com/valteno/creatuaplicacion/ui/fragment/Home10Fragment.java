/*
 * Reuses all of Home5Fragment's behaviour and swaps only the inflated layout.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import com.valteno.creatuaplicacion.R;

// EXTENDS OF HOME 5
public class Home10Fragment extends Home5Fragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_10;
    }
}
