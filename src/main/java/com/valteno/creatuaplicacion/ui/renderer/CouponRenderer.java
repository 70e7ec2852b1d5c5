/*
 * Shows one coupon as a list row: the row layout is inflated and its views bound, then render
 * fills the image, title and both prices from the CouponListEntity content. Text is styled from an
 * optional Design, and row taps go to the listener with the current content.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.picasso.TopRoundedTransformation;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class CouponRenderer extends ListEntityRenderer {

    @Bind(R.id.coupon_tv_title) StyledTextView tvTitle;
    @Bind(R.id.coupon_tv_price_discounted) StyledTextView tvDiscountedPrice;
    @Bind(R.id.coupon_tv_price) StyledTextView tvNormalPrice;
    @Bind(R.id.coupon_iv_image) ImageView ivImage;

    /**
     * Reports the whole CouponListEntity. Because the listener defaults to an empty one, a
     * renderer built with a null listener simply ignores taps.
     */
    @OnClick(R.id.coupon_rootView) public void onClickBackground(View v) {
        listener.onRowBackgroundClicked(getContent());
    }

    public CouponRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override protected void hookListeners(View view) {
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater
                .inflate(R.layout.row_coupon, parent, false);
    }

    /**
     * The image is requested before any text is set. Each styling call gets the Design from the
     * weak reference, or null, and null leaves the layout's own colors and fonts.
     */
    @Override public void render() {
        Coupon obj = ((CouponListEntity) getContent()).getCoupon();
        WeakReference<Design> designWeakRef = ((CouponListEntity) getContent()).getDesignWeakRef();
        renderCouponImage(obj);
        renderTitle(obj, designWeakRef != null ? designWeakRef.get() : null);
        renderNormalPrice(obj, designWeakRef != null ? designWeakRef.get() : null);
        renderDiscountedPrice(obj, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderCouponImage(Coupon obj) {
        // Without an image nothing is loaded, and the view is cleared so a recycled row does not
        // keep a previous coupon's picture.
        if (obj.hasImage()) {
            // Picasso fits the download to the ImageView's measured size, crops it to the center,
            // rounds the top corners, and shows the bundled sample drawable if loading fails.
            // Since the load targets ivImage, a new request for a recycled view replaces the
            // earlier one.
            Picasso
                    .with(context)
                    .load(obj.getImageUrl())
                    .fit()
                    .centerCrop()
                    .transform(new TopRoundedTransformation())
                    .error(R.mipmap.sample_coffee2)
                    .into(ivImage);
        } else {
            Picasso.with(context).cancelRequest(ivImage);
            ivImage.setImageDrawable(null);
        }
    }

    private void renderDiscountedPrice(Coupon obj, Design design) {
        // Formats with one decimal and a euro sign in the default locale. For example, 3.75
        // becomes "3.8 €", or "3,8 €" where the locale uses a decimal comma.
        tvDiscountedPrice.setText(String.format("%.1f \u20ac", obj.getReducedPrice()));
        // The discounted price takes the design's title color, which sets it apart from the normal
        // price styled with the description color.
        updateSecondaryColorWithDesign(tvDiscountedPrice, design);
    }

    private void renderNormalPrice(Coupon obj, Design design) {
        tvNormalPrice.setText(String.format("%.1f \u20ac", obj.getPrice()));
        updateTextColorWithDesign(tvNormalPrice, design);
    }

    private void renderTitle(Coupon obj, Design design) {
        tvTitle.setText(obj.getTitle());
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
    }

}
