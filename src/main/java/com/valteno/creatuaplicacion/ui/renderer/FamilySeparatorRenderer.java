package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.ui.renderer.model.FamilySeparatorListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

/**
 * Header row naming a product family above its products. It reports no clicks, since the products
 * screen treats every clicked row as a product.
 */
public class FamilySeparatorRenderer extends ListEntityRenderer {

    @Bind(R.id.family_separator_tv_name)
    StyledTextView tvName;

    public FamilySeparatorRenderer(Context context, OnRowClicked listener) {
        // Keeps only the application context, so this field never holds the activity.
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
        // attachToRoot is false because the list adds the row to its parent itself.
        return inflater.inflate(R.layout.row_family_separator, container, false);
    }

    /**
     * The content must be a FamilySeparatorListEntity with a non-null family, or render throws.
     */
    @Override
    public void render() {
        // The design is null when none was given or it has been collected.
        Family family = ((FamilySeparatorListEntity) getContent()).getFamily();
        WeakReference<Design> designWeakRef = ((FamilySeparatorListEntity) getContent()).getDesignWeakRef();

        renderName(family, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderName(Family family, Design design) {
        tvName.setText(family.getName());
        updateTitleFontWithDesign(tvName, design);
        updateTitleColorWithDesign(tvName, design);
    }
}
