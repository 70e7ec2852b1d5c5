/*
 * Connects the product families screen to its inflated layout. bind first lets the parent binder
 * fill the shared root, list and empty-state fields. It then looks up the two floating buttons,
 * stores them and routes their clicks to the fragment's handlers. Finally it fills this class's
 * own list field. unbind clears the parent's fields and then this class's three.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.ObservableRecyclerView;

public class ProductFamiliesFragment$$ViewBinder<T extends ProductFamiliesFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.product_families_btn_select_family, "field 'btnSelectFamilies' and method 'onClickSelectFamily'");
    target.btnSelectFamilies = finder.castView(view, R.id.product_families_btn_select_family, "field 'btnSelectFamilies'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelectFamily(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_families_btn_go_up, "field 'btnGoToTop' and method 'onClickGoToTop'");
    target.btnGoToTop = finder.castView(view, R.id.product_families_btn_go_up, "field 'btnGoToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoToTop(p0);
      }
    });
    // The fragment declares its own recyclerView field, which hides the parent's. The parent
    // binder filled that one, and this line fills the fragment's field from the same view id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnSelectFamilies = null;
    target.btnGoToTop = null;
    target.recyclerView = null;
  }
}
