/*
 * Binds only the central logo of Home9Fragment on top of the parent's views, and sets it back to
 * null on unbind. A layout without iv_central_logo makes findRequiredView fail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home9Fragment$$ViewBinder<T extends Home9Fragment>
        extends AbsHomeFragment$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
        target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.ivCentralLogo = null;
    }
}
