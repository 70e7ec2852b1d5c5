/*
 * Binds the swipe-refresh view of Home4Fragment after the parent binder has set its own views, and
 * clears it on unbind. findRequiredView fails with an error naming the field when the layout lacks
 * the id.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home4Fragment$$ViewBinder<T extends Home4Fragment>
        extends AbsHomeRecyclerFragment$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.swipeRefreshLayout = null;
    }
}
