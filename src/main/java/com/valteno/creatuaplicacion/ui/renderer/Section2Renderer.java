/*
 * Renders one section row from a Section2ListEntity. It inflates row_section_2, and setUpView
 * binds its views with ButterKnife, which render needs done first. render puts the section name in
 * the title, styled with the font from an optional Design held weakly by the entity. It then tints
 * the background view with the section color, at an alpha that alternates with the section order.
 * A click on the row hands the current content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.ui.renderer.model.Section2ListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section2Renderer extends ListEntityRenderer
{
    @Bind(R.id.section_tv_title) StyledTextView tvTitle;
    @Bind(R.id.section_rootView) FrameLayout rootView;
    @Bind(R.id.section_v_background) View vBackground;

    @OnClick(R.id.section_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public Section2Renderer( Context context, OnRowClicked listener )
    {
        // Only the application context is kept, so the renderer holds no reference to the hosting
        // screen.
        this.context = context.getApplicationContext();
        setListener( listener );
    }

    @Override protected void setUpView( View rootView ) {
        ButterKnife.bind( this, rootView );
    }

    @Override protected void hookListeners( View rootView ) { /* no op */ }

    @Override protected View inflate( LayoutInflater inflater, ViewGroup parent ) {
        return inflater.inflate( R.layout.row_section_2, parent, false );
    }

    @Override public void render()
    {
        Section section = ((Section2ListEntity) getContent()).getSection();
        WeakReference<Design> designWeakRef = ((Section2ListEntity) getContent()).getDesignWeakRef();
        // A missing reference and a cleared one both pass a null design on to renderTitle.
        renderTitle(section, designWeakRef != null ? designWeakRef.get() : null);
        renderBackground( section );
    }

    private void renderBackground( Section section )
    {
        // Without a color, the background view's color and alpha are left as they were.
        if( section.hasColor() )
        {
            int color = new ResolveColorAndroidImpl().resolveColor( section.getColor() );

            vBackground.setBackgroundColor( color );

            // Even orders get 0.5 and odd orders 0.7, so order 4 gives 0.5 and order 3 gives 0.7.
            // A negative odd order leaves remainder -1, so it also gets 0.7.
            float alpha = section.getOrder() % 2 == 0 ? 0.5f : 0.7f;

            vBackground.setAlpha( alpha );
        }
    }

    private void renderTitle( Section section, Design design )
    {
        tvTitle.setText( section.getName() );
        updateFontWithDesign( tvTitle, design );
    }
}
