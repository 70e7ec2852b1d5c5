/*
 * Attaches Home1Fragment's central logo and pull-to-refresh views to their fields after the parent
 * binder has bound the shared recycler-home fields, and clears them again on unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

@SuppressWarnings("unchecked")
public class Home1Fragment$$ViewBinder<T extends Home1Fragment> extends AbsHomeRecyclerFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails, naming the quoted field, if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
        target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields lets the views be released once the fragment is unbound.
        target.ivCentralLogo = null;
        target.swipeRefreshLayout = null;
    }
}
