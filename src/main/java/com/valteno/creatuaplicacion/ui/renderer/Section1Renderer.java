/*
 * Renders one section row: the section name as title, with its font taken from an optional Design,
 * over a background view tinted with the section's own color. render takes the Section and the
 * Design reference from the Section1ListEntity content after ButterKnife.bind in setUpView has set
 * the fields. A click on the root forwards the entity to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section1Renderer extends ListEntityRenderer {

    @Bind(R.id.section_tv_title)
    StyledTextView tvTitle;
    @Bind(R.id.section_rootView)
    FrameLayout rootView;
    @Bind(R.id.section_v_background)
    View vBackground;

    @OnClick(R.id.section_rootView)
    public void onClickRootView(View rootView) {
        listener.onRowBackgroundClicked(getContent());
    }

    public Section1Renderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.row_section_1, container, false);
    }

    @Override
    public void render() {
        Section section = ((Section1ListEntity) getContent()).getSection();
        WeakReference<Design> designWeakRef = ((Section1ListEntity) getContent()).getDesignWeakRef();

        renderTitle(section, designWeakRef != null ? designWeakRef.get() : null);
        // The background uses only the section's own color, never the Design.
        renderBackground(section);
    }

    private void renderBackground(Section section) {
        // A section without a color leaves the background's color and alpha as they already were.
        if (section.hasColor()) {
            // ResolveColorAndroidImpl turns the section's color value into an int color for
            // setBackgroundColor.
            int color = new ResolveColorAndroidImpl().resolveColor(section.getColor());
            vBackground.setBackgroundColor(color);

            // Alternate the background opacity between even and odd sections
            float alpha = 0.7f;

            // Even orders get 0.5 and odd ones 0.7, so order 4 gives 0.5 and order 3 gives 0.7. A
            // negative odd order such as -3 also gives 0.7, since -3 % 2 is -1.
            if (section.getOrder() % 2 == 0) {

                alpha = 0.5f;

            }
            vBackground.setAlpha(alpha);
        }

    }

    private void renderTitle(Section section, Design design) {
        tvTitle.setText(section.getName());
        // Uses the general font helper rather than the title font helper that the other rows apply
        // to their titles.
        updateFontWithDesign(tvTitle, design);
    }

}
