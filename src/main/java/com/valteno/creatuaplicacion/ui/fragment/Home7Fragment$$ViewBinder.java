/*
 * Adds the fourth section button to the Home5Fragment bindings. The parent binder fills the logo
 * and the first three buttons, then btnSection4 is looked up. On unbind the parent's fields are
 * cleared first, then btnSection4.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home7Fragment$$ViewBinder<T extends Home7Fragment>
        extends Home5Fragment$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btn_section_4, "field 'btnSection4'");
        target.btnSection4 = finder.castView(view, R.id.btn_section_4, "field 'btnSection4'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.btnSection4 = null;
    }
}
