/*
 * Fills Home5Fragment's central logo and three section buttons from the inflated layout after the
 * parent binder has run. On unbind it sets the same four fields to null, so the fragment stops
 * holding views once they are torn down. Binders for the four-button screens extend this one and
 * add only the fourth button.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home5Fragment$$ViewBinder<T extends Home5Fragment>
        extends AbsHomeFragment$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required: a layout missing one of these ids fails here, and castView
        // checks the found view against the field's type.
        view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
        target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
        view = finder.findRequiredView(source, R.id.btn_section_1, "field 'btnSection1'");
        target.btnSection1 = finder.castView(view, R.id.btn_section_1, "field 'btnSection1'");
        view = finder.findRequiredView(source, R.id.btn_section_2, "field 'btnSection2'");
        target.btnSection2 = finder.castView(view, R.id.btn_section_2, "field 'btnSection2'");
        view = finder.findRequiredView(source, R.id.btn_section_3, "field 'btnSection3'");
        target.btnSection3 = finder.castView(view, R.id.btn_section_3, "field 'btnSection3'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.ivCentralLogo = null;
        target.btnSection1 = null;
        target.btnSection2 = null;
        target.btnSection3 = null;
    }
}
