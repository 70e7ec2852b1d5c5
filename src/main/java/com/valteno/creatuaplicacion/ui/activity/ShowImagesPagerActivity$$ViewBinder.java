/*
 * Binds the image pager screen's back button and ViewPager onto a ShowImagesPagerActivity and
 * clears both on unbind. It implements the binder directly, with no parent binder, and the back
 * button's debounced listener forwards to onBackButtonClicked.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ShowImagesPagerActivity$$ViewBinder<T extends ShowImagesPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The lookup throws if the id is absent, and the quoted text names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.show_images_btn_back, "field 'backButton' and method 'onBackButtonClicked'");
    target.backButton = finder.castView(view, R.id.show_images_btn_back, "field 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_images_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.show_images_viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {

    target.backButton = null;
    target.viewPager = null;
  }
}
