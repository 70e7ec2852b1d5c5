/*
 * Binds MainActivity's drawer layout, navigation view and its logout and cart toolbar buttons to
 * the activity's fields, after the base binder has handled its own fields. Both buttons get click
 * listeners that call the activity's handlers. unbind runs the base unbind, then clears the same
 * four fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class MainActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id isn't in the layout, and the quoted text names the field it
    // was meant for; castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.main_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.main_drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.main_navigationView, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.main_navigationView, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.ab_btn_logout, "field 'ibtnLogout' and method 'onClickLogout'");
    target.ibtnLogout = finder.castView(view, R.id.ab_btn_logout, "field 'ibtnLogout'");
    // The debouncing listener passes a tap on to the activity but drops quick repeat taps, so one
    // double tap can't start logout twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickLogout(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ab_btn_cart, "field 'ibtnShoppingCart' and method 'onClickCart'");
    target.ibtnShoppingCart = finder.castView(view, R.id.ab_btn_cart, "field 'ibtnShoppingCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCart(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting the fields to null lets the old views be released; activity code that touches these
    // fields after unbind will hit null.
    target.drawerLayout = null;
    target.navigationView = null;
    target.ibtnLogout = null;
    target.ibtnShoppingCart = null;
  }
}
