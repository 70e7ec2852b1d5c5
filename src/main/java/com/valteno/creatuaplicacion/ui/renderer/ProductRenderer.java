/*
 * Renders one product row from the ProductListEntity content: name, price and a remotely loaded
 * image, with fonts and colors taken from an optional Design. ButterKnife.bind in setUpView has to
 * run before render, which writes into the bound fields. Clicking the row root forwards the list
 * entity to the listener.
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
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.lang.ref.WeakReference;

public class ProductRenderer extends ListEntityRenderer {

    @Bind(R.id.product_tv_name)
    StyledTextView tvName;
    @Bind(R.id.product_tv_price)
    StyledTextView tvPrice;
    @Bind(R.id.product_iv_image)
    ImageView ivImage;

    @OnClick(R.id.product_rootView)
    public void onClickRootView(View rootView) {
        listener.onRowBackgroundClicked(getContent());
    }

    public ProductRenderer(Context context, OnRowClicked listener) {
        // Only the application context is kept, so the passed context is not retained.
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
        return inflater.inflate(R.layout.row_product, container, false);
    }

    @Override
    public void render() {
        // A content object of any other type fails here with ClassCastException.
        Product product = ((ProductListEntity) getContent()).getProduct();
        WeakReference<Design> designWeakRef = ((ProductListEntity) getContent()).getDesignWeakRef();

        renderImage(product);
        // The weak reference is read separately for each helper; null is passed when there is no
        // reference or its Design was cleared.
        renderTitle(product, designWeakRef != null ? designWeakRef.get() : null);
        renderSubtitle(product, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderImage(Product product) {

        // When there is no image, any pending load is cleared and the view emptied, so a recycled
        // row does not keep an earlier picture.
        if (product.hasImage()) {

            // The placeholder shows while loading, and DiskCacheStrategy.ALL caches both the
            // downloaded data and the resized result on disk.
            Glide.with(context)
                    .load(product.getRemoteUrl())
                    .placeholder(R.mipmap.sample_breakfast)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImage);

        } else {
            Glide.clear(ivImage);
            ivImage.setImageDrawable(null);
        }
    }

    private void renderSubtitle(Product product, Design design) {
        // Two decimals here, unlike the offer rows: a price of 3.5 becomes "3.50 €", with the
        // decimal separator of the default locale.
        tvPrice.setText(String.format("%.2f €", product.getPrice()));
        updateTextColorWithDesign(tvPrice, design);
        updateTextFontWithDesign(tvPrice, design);
    }

    private void renderTitle(Product product, Design design) {
        tvName.setText(product.getName());
        updateTitleFontWithDesign(tvName, design);
        updateTitleColorWithDesign(tvName, design);
    }


}
