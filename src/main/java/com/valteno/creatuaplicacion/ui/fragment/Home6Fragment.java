/*
 * Reuses all of Home5Fragment's behaviour, including the three-button section cycle, with the
 * fragment_home_6 layout instead.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;

public class Home6Fragment extends Home5Fragment
        implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_6;
    }
}
