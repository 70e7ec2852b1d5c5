/*
 * Renders one section as a square grid tile from a Section4ListEntity. It inflates row_section_4
 * and binds its views. render sets the title from the section name and the optional design's font,
 * and tints the background with the section color. It then sizes the root view to half the screen
 * width on both sides. The screen width is looked up once and cached across renders. A click on
 * the root hands the current content to the listener.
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
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.util.GridRowAlpha;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section4Renderer extends ListEntityRenderer
{

    @Bind(R.id.section_tv_title) StyledTextView tvTitle;
    @Bind(R.id.section_rootView) FrameLayout rootView;
    @Bind(R.id.section_v_background) View vBackground;
    /**
     * Zero means the width has not been measured yet. The first render fills it and later renders
     * reuse it.
     */
    int screenWidth = 0;

    @OnClick(R.id.section_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public Section4Renderer( Context context, OnRowClicked listener )
    {
        this.context = context.getApplicationContext();
        setListener( listener );
    }

    @Override protected void setUpView( View rootView ) {
        ButterKnife.bind( this, rootView );
    }

    @Override protected void hookListeners( View rootView ) { /* no op */ }

    @Override protected View inflate( LayoutInflater inflater, ViewGroup parent ) {
        return inflater.inflate( R.layout.row_section_4, parent, false );
    }

    @Override public void render()
    {
        Section section = ((Section4ListEntity) getContent()).getSection();
        WeakReference<Design> designWeakRef = ((Section4ListEntity) getContent()).getDesignWeakRef();
        renderTitle( section, designWeakRef != null ? designWeakRef.get() : null);
        renderBackground( section );
        resizeViewToASquareOfHalfScreenWidth();
    }

    private void resizeViewToASquareOfHalfScreenWidth()
    {
        // If UIUtils yields 0 again, the lookup repeats on the next render.
        if ( screenWidth == 0 ) { screenWidth = UIUtils.getScreenWidth( context ); }

        // Integer division sets the side length: a width of 1080 gives 540 by 540, and an odd 1081
        // also gives 540.
        int length = screenWidth / 2 ;

        // A zero or negative width is skipped, and so is a width of 1, whose half rounds to 0. The
        // tile then keeps its inflated size.
        if ( screenWidth > 0 && length > 0 )
        {
            // This relies on the root already having layout params from inflating against the
            // parent. They are edited in place and set back so the view is laid out again.
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();

            layoutParams.width = length;
            layoutParams.height = length;

            rootView.setLayoutParams( layoutParams );
        }
    }

    private void renderBackground( Section section )
    {
        if( section.hasColor() )
        {
            // The section's color value is resolved to an Android color int before it is applied.
            int color = new ResolveColorAndroidImpl().resolveColor( section.getColor() );

            vBackground.setBackgroundColor( color );

            float alpha = new GridRowAlpha( 0.7f, 0.5f ).getAlpha( section.getOrder() );

            vBackground.setAlpha( 0.5f );
        }
    }

    private void renderTitle( Section section, Design design )
    {
        tvTitle.setText( section.getName() );
        updateFontWithDesign( tvTitle, design );
    }
}
