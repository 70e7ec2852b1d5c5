/*
 * Renders a notification row from a NotificationListEntity. The title shows the notification's
 * title and the subtitle shows its date formatted by DateUtil, both styled from the entity's
 * optional Design. inflate supplies row_notification, setUpView binds the views, and a tap on the
 * root view hands the current content to onRowBackgroundClicked. hookListeners adds nothing,
 * because the click comes from the binding.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class NotificationRenderer extends ListEntityRenderer {

    @Bind(R.id.notification_tv_title)
    StyledTextView tvTitle;

    @Bind(R.id.notification_tv_subtitle)
    StyledTextView tvSubtitle;

    @OnClick(R.id.notification_rootView)
    @SuppressWarnings("unused")
    public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public NotificationRenderer(Context context, OnRowClicked callback) {
        this.context = context.getApplicationContext();
        setListener(callback);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_notification, parent, false);
        return view;
    }

    @Override
    public void render() {
        // Relies on the builder mapping NotificationListEntity to this renderer; any other content
        // fails this cast.
        CNotification obj = ((NotificationListEntity) getContent()).getNotification();
        WeakReference<Design> designWeakReference = ((NotificationListEntity) getContent()).getDesignWeakRef();

        // A missing or cleared design reference yields null for both style calls; the reference is
        // read separately for each.
        renderTitle(obj, designWeakReference != null ? designWeakReference.get() : null);
        renderSubtitle(obj, designWeakReference != null ? designWeakReference.get() : null);
    }

    private void renderSubtitle(CNotification obj, Design design) {
        // The subtitle holds the date, not body text; DateUtil.formatDate decides how it reads.
        tvSubtitle.setText(DateUtil.formatDate(obj.getDate()));

        updateTextColorWithDesign(tvSubtitle, design);
        updateTextFontWithDesign(tvSubtitle, design);
    }

    private void renderTitle(CNotification obj, Design design) {
        tvTitle.setText(obj.getTitle());

        updateTitleColorWithDesign(tvTitle, design);
        updateTitleFontWithDesign(tvTitle, design);
    }

}
