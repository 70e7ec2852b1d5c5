/*
 * Base for list row renderers over ListEntity items. It holds the context and click listener that
 * subclasses use, and offers helpers that apply an optional Design's colors and fonts to text
 * views. Subclasses inflate their row, bind its views in setUpView and fill them in render. Each
 * helper does nothing when the design is null or lacks the value it checks for.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.pedrogomez.renderers.Renderer;

public abstract class ListEntityRenderer extends Renderer<ListEntity> {

    protected Context context;
    /**
     * Starts as an EmptyListener, so click handlers can call it without a null check.
     */
    protected OnRowClicked listener = new ListEntityRenderer.EmptyListener();

    protected static final float DARKER = 0.5f;
    protected static final float LIGHTER = 0.7f;

    /**
     * Callback for taps within a row; each method receives the row's list entity.
     */
    public interface OnRowClicked {

        void onRowBackgroundClicked(ListEntity item);

        void onWidget1Clicked(ListEntity item);

        void onWidget2Clicked(ListEntity item);

        void onWidget3Clicked(ListEntity item);

        void onWidget4Clicked(ListEntity item);

        void onWidget5Clicked(ListEntity item);

    }

    @Override protected void setUpView(View view) {
        // ButterKnife binds the annotated fields of the runtime class, so a subclass that keeps
        // this default still gets its views bound.
        ButterKnife.bind(this, view);
    }

    public void setListener(OnRowClicked listener) {
        // Null is ignored, so the current listener is kept; at first this is the empty default.
        if (listener != null) {
            this.listener = listener;
        }
    }

    protected void updateTextColorWithDesign(TextView tv, Design design) {
        if (design != null && design.hasDescriptionFontColor()) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on an unknown string, which would abort the render.
            tv.setTextColor(Color.parseColor(design.getDescriptionFontColor()));
        }
    }

    protected void updateReadMoreColorWithDesign(TextView tv, Design design) {
        if (design != null && design.hasHeaderColor()) {
            tv.setTextColor(Color.parseColor(design.getTitleFontColor()));
        }
    }

    protected void updateReadMoreFontWithDesign(TextView tv, Design design) {
        // Fonts can be set only on a StyledTextView, so for any other TextView this and the other
        // font helpers do nothing.
        if (design != null && design.hasHeaderColor() && (tv instanceof StyledTextView)) {
            ((StyledTextView) tv).setFont(design.getTitleFontName());
        }
    }

    protected void updateSecondaryColorWithDesign(TextView tv, Design design) {
        if (design != null && design.hasTitleColor()) {
            tv.setTextColor(Color.parseColor(design.getTitleFontColor()));
        }
    }

    protected void updateFontWithDesign(TextView tv, Design design) {
        if (design != null && design.hasButtonsFontName() && (tv instanceof StyledTextView)) {
            ((StyledTextView) tv).setFont(design.getButtonsFontName());
        }
    }

    protected void updateTitleFontWithDesign(TextView tv, Design design) {
        if (design != null && design.hasTitleFontName() && (tv instanceof StyledTextView)) {
            ((StyledTextView) tv).setFont(design.getTitleFontName());
        }
    }

    protected void updateTitleColorWithDesign(TextView tv, Design design) {
        if (design != null && design.hasTitleColor()) {
            tv.setTextColor(Color.parseColor(design.getTitleFontColor()));
        }
    }

    protected void updateTextFontWithDesign(TextView tv, Design design) {
        if (design != null && design.hasDescriptionFontName() && (tv instanceof StyledTextView)) {
            ((StyledTextView) tv).setFont(design.getDescriptionFontName());
        }
    }

    @Override public abstract void render();

    /**
     * No-op listener used until a real one is set, so taps are silently dropped.
     */
    public static class EmptyListener implements ListEntityRenderer.OnRowClicked {

        @Override public void onRowBackgroundClicked(ListEntity item) {

        }

        @Override public void onWidget1Clicked(ListEntity item) {

        }

        @Override public void onWidget2Clicked(ListEntity item) {

        }

        @Override public void onWidget3Clicked(ListEntity item) {

        }

        @Override public void onWidget4Clicked(ListEntity item) {

        }

        @Override public void onWidget5Clicked(ListEntity item) {

        }

    }

}
