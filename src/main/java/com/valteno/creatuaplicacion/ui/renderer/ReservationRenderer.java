/*
 * Renders one reservation row: the formatted reservation date as title, the reservation name and
 * status text as subtitle, and a separator tinted with the design's header color. render reads the
 * Reservation and optional Design from the ReservationListEntity content and hands them to one
 * helper per view. ButterKnife.bind in setUpView must have filled the fields first. A root click
 * forwards the entity to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.AndroidReservationStatus;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class ReservationRenderer extends ListEntityRenderer {

    @Bind(R.id.reservation_tv_title)
    StyledTextView tvTitle;
    @Bind(R.id.reservation_tv_subtitle)
    StyledTextView tvSubtitle;
    @Bind(R.id.reservation_v_separator)
    View vSeparator;

    @OnClick(R.id.reservation_rootView)
    public void onClickBackground(View rootView) {
        listener.onRowBackgroundClicked(getContent());
    }

    public ReservationRenderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_reservation, container, false);
    }

    @Override
    public void render() {
        // The content must be a ReservationListEntity, otherwise this cast throws
        // ClassCastException.
        Reservation reservation = ((ReservationListEntity) getContent()).getReservation();
        WeakReference<Design> designWeakRef = ((ReservationListEntity) getContent()).getDesignWeakRef();

        renderTitle(reservation, designWeakRef != null ? designWeakRef.get() : null);
        renderAuthor(reservation, designWeakRef != null ? designWeakRef.get() : null);
        renderSeparator(reservation, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderAuthor(Reservation reservation, Design design) {
        Context appContext = this.getContext().getApplicationContext();
        // AndroidReservationStatus turns the status into display text using a resource locator on
        // the application context. The result is joined as name and status, so a name "Table 4"
        // with status text "Confirmed" gives "Table 4 - Confirmed".
        String statusAsString = new AndroidReservationStatus(new AndroidResLocator(appContext), reservation.getStatus()).asString();
        String subtitle = String.format("%s - %s", reservation.getName(), statusAsString);
        tvSubtitle.setText(subtitle);
        // Only the title font helper is applied to the subtitle; no color helper is called for it.
        updateTitleFontWithDesign(tvSubtitle, design);
    }

    private void renderSeparator(Reservation reservation, Design design) {
        // Without a Design, or without a header color, the separator keeps its current background
        // color.
        if (design == null) {
            return;
        }
        if (design.hasHeaderColor()) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            int colorResource = Color.parseColor(design.getHeaderColor());
            vSeparator.setBackgroundColor(colorResource);
        }
    }

    private void renderTitle(Reservation reservation, Design design) {
        tvTitle.setText(DateUtil.formatDate(reservation.getDate()));
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
    }


}
