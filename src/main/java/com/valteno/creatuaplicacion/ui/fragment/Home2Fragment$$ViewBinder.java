/*
 * Binds Home2Fragment's pull-to-refresh layout to its field on top of the parent recycler-home
 * binder, and releases it on unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

@SuppressWarnings("unchecked")
public class Home2Fragment$$ViewBinder<T extends Home2Fragment> extends AbsHomeRecyclerFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Fails, naming the quoted field, if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.swipeRefreshLayout = null;
    }
}
