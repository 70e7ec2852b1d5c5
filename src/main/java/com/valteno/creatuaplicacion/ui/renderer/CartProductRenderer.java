/*
 * Renders one product in the cart from a CartProductListEntity. render formats the quantity and
 * name into the title line and the price into a euro string using string resources, then colors
 * both with the optional, weakly referenced Design. Row taps and delete taps reach the same
 * listener through two callbacks, onRowBackgroundClicked and onWidget1Clicked, and both carry the
 * current entity.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;

import java.lang.ref.WeakReference;

public class CartProductRenderer extends ListEntityRenderer {

    @Bind(R.id.cart_product_tv_name) TextView tvName;
    @Bind(R.id.cart_product_tv_price) TextView tvPrice;

    @OnClick(R.id.cart_product_rootView)
    public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    @OnClick(R.id.cart_product_btn_delete)
    public void onClickDelete(View v) {
        // Delete goes through the generic onWidget1Clicked callback, so the listener tells it
        // apart from a row tap only by which callback fires.
        listener.onWidget1Clicked(getContent());
    }

    public CartProductRenderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_cart_product, parent, false);
    }

    @Override
    public void render() {
        // getContent() must be a CartProductListEntity, or the cast throws ClassCastException.
        Product obj = ((CartProductListEntity) getContent()).getProduct();
        WeakReference<Design> weakRef = ((CartProductListEntity) getContent()).getDesignWeakRef();
        renderTitle(obj, (weakRef != null) ? weakRef.get() : null);
        renderPrice(obj, (weakRef != null) ? weakRef.get() : null);
    }

    private void renderPrice(Product obj, Design design) {
        // euro_param is a format resource that receives getPrice() as its single argument, so the
        // number of decimals shown depends on that resource's placeholder.
        String priceText = context.getString(R.string.euro_param, obj.getPrice());
        tvPrice.setText(priceText);

        updateTextColorWithDesign(tvPrice, design);
    }

    private void renderTitle(Product obj, Design design) {
        // Arguments go in the order quantity, then name, and must match the placeholders in
        // units_price_params.
        String titleText = context.getString(R.string.units_price_params, obj.getQuantity(), obj.getName());
        tvName.setText(titleText);

        // Only the text color follows the design here; neither line gets a design font.
        updateTextColorWithDesign(tvName, design);
    }
}
