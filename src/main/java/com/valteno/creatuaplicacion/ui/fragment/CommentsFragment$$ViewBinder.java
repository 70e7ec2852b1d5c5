/*
 * Wires a CommentsFragment to its add-comment button: it runs the superclass binding first, then
 * stores the button in btnAddComment and sends its clicks to onClickAdd. unbind undoes this in the
 * same order and clears the field.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CommentsFragment$$ViewBinder<T extends CommentsFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails with this description if the layout has no comments_btn_add view.
    view = finder.findRequiredView(source, R.id.comments_btn_add, "field 'btnAddComment' and method 'onClickAdd'");
    target.btnAddComment = finder.castView(view, R.id.comments_btn_add, "field 'btnAddComment'");
    // The debouncing listener ignores a second tap that comes before the first one is handled, so
    // a double tap calls onClickAdd only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickAdd(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnAddComment = null;
  }
}
