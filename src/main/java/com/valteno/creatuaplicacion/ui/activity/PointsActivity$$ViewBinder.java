/*
 * Binds PointsActivity's view fields and click handlers to the inflated layout, on top of what the
 * base binder already binds for BaseActivity. bind looks up each required view by id, casts it
 * where the field is typed, and stores it on the target. It then hooks the add and exchange
 * buttons to the activity's handlers. unbind clears the same five fields after the base class
 * clears its own.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class PointsActivity$$ViewBinder<T extends PointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited BaseActivity views are set before this class
    // binds its own.
    super.bind(finder, target, source);

    View view;
    // The quoted text only names the field in the failure message when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.points_tv_counter, "field 'tvCounter'");
    target.tvCounter = finder.castView(view, R.id.points_tv_counter, "field 'tvCounter'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // rootView is declared as a plain View, so no cast is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.points_btn_add, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = finder.castView(view, R.id.points_btn_add, "field 'btnAdd'");
    // The debouncing listener drops repeated taps that come in quick succession, so one tap calls
    // onClickAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.points_btn_exchange, "field 'btnExchange' and method 'onClickExchange'");
    target.btnExchange = finder.castView(view, R.id.points_btn_exchange, "field 'btnExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickExchange(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping the references lets the views be released while the activity object lives on.
    target.tvCounter = null;
    target.rootView = null;
    target.recyclerView = null;
    target.btnAdd = null;
    target.btnExchange = null;
  }
}
