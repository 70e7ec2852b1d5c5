/*
 * Binds Home3Fragment's central logo and its two section buttons after the parent home binder has
 * bound the shared fields, and nulls all three on unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

@SuppressWarnings("unchecked")
public class Home3Fragment$$ViewBinder<T extends Home3Fragment> extends AbsHomeFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails, naming the quoted field, if the inflated layout lacks the id, so the
        // layout must contain all three views.
        view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
        target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
        view = finder.findRequiredView(source, R.id.btn_section_1, "field 'btnSection1'");
        target.btnSection1 = finder.castView(view, R.id.btn_section_1, "field 'btnSection1'");
        view = finder.findRequiredView(source, R.id.btn_section_2, "field 'btnSection2'");
        target.btnSection2 = finder.castView(view, R.id.btn_section_2, "field 'btnSection2'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Clears the references so that the views can be released.
        target.ivCentralLogo = null;
        target.btnSection1 = null;
        target.btnSection2 = null;
    }
}
