/*
 * Gives a TextView fonts from FontFactory, loaded from assets through TypefaceFromAsset. At
 * construction it maps the current typeface style to the bold, italic or regular font, and setFont
 * later swaps in a named font. A null name gives the regular font.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;

public class StyledTextView extends TextView {

    private static final int NO_STYLE = -1;

    public StyledTextView(Context context) {
        super(context);
        style(null, NO_STYLE);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(attrs, NO_STYLE);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(attrs, defStyleAttr);
    }

    private void style(AttributeSet attrs, int defStyle) {

        // Skips font loading in the layout editor preview, where isInEditMode is true.
        if(isInEditMode()) return;

        FontFactory factory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));

        // BOLD_ITALIC, or any style other than BOLD or ITALIC, falls back to the regular font.
        // defStyle is not used.
        int style = getTypeface()!=null ? getTypeface().getStyle() : Typeface.NORMAL;

            // Use default for regular, if bold or italic this will do
            Typeface tf = factory.getRegularTypeface();

            if (style == Typeface.BOLD) {
                tf = factory.getBoldTypeface();
            } else if (style == Typeface.ITALIC) {
                tf = factory.getItalicTypeface();
            }

            setTypeface(tf);
    }

    public void setFont(String font) {
        FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
        Typeface tf = fontFactory.getTypeface(font);
        setTypeface(tf);
    }
}
