/*
 * Shows one guard entry as a list row: the title shows its observations and the subtitle its
 * opening hours, built from one or two opening and closing intervals. No Design is read here, so
 * the layout's own colors and fonts stay. Row taps go to the listener with the current content.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;

public class GuardRenderer extends ListEntityRenderer {

    @Bind(R.id.guard_tv_title) TextView tvTitle;
    @Bind(R.id.guard_tv_subtitle) TextView tvSubtitle;

    @OnClick(R.id.guard_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public GuardRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override protected void hookListeners(View view) {
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_guard, parent, false);
    }

    @Override public void render() {
        Guard obj = ((GuardListEntity) getContent()).getGuard();
        renderTitle(obj);
        renderSubtitle(obj);
    }

    private void renderSubtitle(Guard obj) {
        // Two intervals are tested first; for example, opening 9, closing 13 and a second pair of
        // 17 and 20 give "De 9 a 13 y de 17 a 20". With one interval, only the first pair is
        // shown, followed by the "ininterrumpido" suffix.
        if (obj.hasTwoDateIntervals()) {
            tvSubtitle.setText("De " + obj.getOpening() + " a " + obj.getClosing() + " y de " + obj.getAperturaP() + " a " + obj.getCierreP());
        } else if (obj.hasOneDateInterval()) {
            tvSubtitle.setText("De " + obj.getOpening() + " a " + obj.getClosing() + " ininterrumpido");
        }
    }

    private void renderTitle(Guard obj) {
        // Without observations the title is cleared, so text from an earlier recycled item
        // does not remain.
        if (obj.hasObservations()) {
            tvTitle.setText(obj.getObservations());
        } else {
            tvTitle.setText("");
        }
    }

}
