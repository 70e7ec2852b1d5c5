/*
 * Renders one offer row showing the offer's title, original price, reduced price and image, styled
 * by an optional Design. setUpView must run before render, because render writes into the fields
 * that ButterKnife.bind fills in from the row_offer layout. render reads the Offer and the Design
 * reference from the current OfferListEntity content and passes them to one helper per view. A
 * click anywhere on the row root hands that content to the listener given to the constructor.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.ui.picasso.TopRoundedTransformation;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class OfferRenderer extends ListEntityRenderer {

    @Bind(R.id.offer_tv_title)
    StyledTextView tvTitle;
    @Bind(R.id.offer_tv_price_discounted)
    StyledTextView tvDiscountedPrice;
    @Bind(R.id.offer_tv_price)
    StyledTextView tvNormalPrice;
    @Bind(R.id.offer_iv_image)
    ImageView ivImage;

    @OnClick(R.id.offer_rootView)
    public void onClickBackground(View rootView) {
        // Passes the whole list entity, not just the Offer, to the listener.
        listener.onRowBackgroundClicked(getContent());
    }

    public OfferRenderer(Context context, OnRowClicked listener) {
        // Keeping only the application context means the renderer holds no reference to the
        // Activity or other short-lived context passed in.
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
        return inflater.inflate(R.layout.row_offer, container, false);
    }

    @Override
    public void render() {
        // The content must be an OfferListEntity; any other type fails here with
        // ClassCastException.
        Offer offer = ((OfferListEntity) getContent()).getOffer();
        WeakReference<Design> designWeakRef = ((OfferListEntity) getContent()).getDesignWeakRef();

        renderOfferImage(offer);
        // get() is called once per helper, so each receives the Design the weak reference holds at
        // that moment, or null when there is no reference or it was cleared.
        renderTitle(offer, designWeakRef != null ? designWeakRef.get() : null);
        renderNormalPrice(offer, designWeakRef != null ? designWeakRef.get() : null);
        renderDiscountedPrice(offer, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderOfferImage(Offer offer) {
        // Without an image any pending load is cancelled and the ImageView is cleared, so a
        // recycled row does not keep what it showed before.
        if (offer.hasImage()) {

            // fit() waits until ivImage is measured and resizes to its bounds; on a failed load
            // the error drawable is shown instead.
            Picasso.with(context).load(offer.getImageUrl())
                    .fit().centerCrop()
                    .transform(new TopRoundedTransformation())
                    .error(R.mipmap.sample_coffee2).into(ivImage);

        } else {
            Picasso.with(context).cancelRequest(ivImage);
            ivImage.setImageDrawable(null);
        }
    }

    private void renderDiscountedPrice(Offer offer, Design design) {
        // String.format uses the default locale, so a reduced price of 3.5 shows as "3.5 €" in an
        // English locale and "3,5 €" in a Spanish one.
        tvDiscountedPrice.setText(String.format("%.1f €", offer.getReducedPrice()));
        updateSecondaryColorWithDesign(tvDiscountedPrice, design);
    }

    private void renderNormalPrice(Offer offer, Design design) {
        // Same one-decimal format as the reduced price, but colored through
        // updateTextColorWithDesign instead of the secondary color helper.
        tvNormalPrice.setText(String.format("%.1f €", offer.getPrice()));
        updateTextColorWithDesign(tvNormalPrice, design);
    }

    private void renderTitle(Offer offer, Design design) {
        tvTitle.setText(offer.getTitle());
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
    }

}
