/*
 * Renders one appointment row in a list. The layout is inflated from row_appointment, ButterKnife
 * fills the annotated view fields in setUpView, and render reads the Appointment and an optional
 * Design from an AppointmentListEntity. It uses them to fill the email, telephone, date and status
 * text and to tint the separator. The Design is reached through a weak reference, so each render
 * step may receive null and then keeps the current styling. Tapping the row root reports the
 * current content to the listener.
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
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class AppointmentRenderer extends ListEntityRenderer {

    @Bind(R.id.appointment_tv_email) StyledTextView tvEmail;
    @Bind(R.id.appointment_tv_telephone) StyledTextView tvTelephone;
    @Bind(R.id.appointment_tv_text) StyledTextView tvText;
    @Bind(R.id.appointment_tv_date) StyledTextView tvDate;
    @Bind(R.id.appointment_tv_status) StyledTextView tvStatus;
    @Bind(R.id.appointment_v_separator) View vSeparator;

    @OnClick(R.id.appointment_rootView)
    public void onClickBackground(View rootView) {
        // Passes getContent(), the AppointmentListEntity being shown, rather than the bare
        // Appointment.
        listener.onRowBackgroundClicked(getContent());
    }

    // ========================================================
    // === CONSTRUCTORS
    // ========================================================

    public AppointmentRenderer(Context context, OnRowClicked listener) {
        // Storing the application context instead of the passed one avoids keeping a shorter-lived
        // context, such as an Activity, reachable through this renderer.
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) { }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_appointment, parent, false);
    }

    @Override
    public void render() {
        // getContent() must be an AppointmentListEntity; any other entity type throws
        // ClassCastException here.
        Appointment obj = ((AppointmentListEntity) getContent()).getAppointment();
        WeakReference<Design> weakRef = ((AppointmentListEntity) getContent()).getDesignWeakRef();
        // weakRef.get() is read again for each step, so if the Design is collected during render,
        // the later steps receive null and skip design styling.
        renderEmail(obj, (weakRef != null)? weakRef.get() : null);
        renderTelephone(obj, (weakRef != null)? weakRef.get() : null);
        renderDate(obj, (weakRef != null)? weakRef.get() : null);
        renderStatus(obj, (weakRef != null)? weakRef.get() : null);
        renderSeparator(obj, (weakRef != null)? weakRef.get() : null);
    }

    protected void renderEmail(Appointment obj, Design design) {
        tvEmail.setText(obj.getEmail());
        // GONE rather than INVISIBLE, so a missing email takes no space in the row.
        tvEmail.setVisibility(obj.hasEmail() ? View.VISIBLE : View.GONE);
    }

    protected void renderTelephone(Appointment obj, Design design) {
        tvTelephone.setText(obj.getTelephone());
        tvTelephone.setVisibility(obj.hasTelephone() ? View.VISIBLE : View.GONE);
    }

    protected void renderDate(Appointment obj, Design design) {
        tvDate.setText(DateUtil.formatDate(obj.getDate()));

        // Update colors and fonts if available
        updateTitleFontWithDesign(tvEmail, design);
        updateTitleColorWithDesign(tvEmail, design);

        updateTitleFontWithDesign(tvDate, design);
    }

    protected void renderStatus(Appointment obj, Design design) {
        Context context = getContext().getApplicationContext();
        // AndroidReservationStatus turns the raw status into display text, looking up resources
        // through an AndroidResLocator built on the application context.
        String status = new AndroidReservationStatus(new AndroidResLocator(context), obj.getStatus()).asString();
        tvStatus.setText(status);

        // Update colors and fonts if available
        updateTitleFontWithDesign(tvStatus, design);
        updateTitleColorWithDesign(tvStatus, design);

        updateTitleFontWithDesign(tvStatus, design);
    }

    protected void renderSeparator(Appointment obj, Design design) {
        // With no design or no header color, the separator keeps its current background.
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
        // "ff0000" without the leading #.
        if (design != null && design.hasHeaderColor()) {
            int resolvedColor = Color.parseColor(design.getHeaderColor());
            vSeparator.setBackgroundColor(resolvedColor);
        }
    }
}
