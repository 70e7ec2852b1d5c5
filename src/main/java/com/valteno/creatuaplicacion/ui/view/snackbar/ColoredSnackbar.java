package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;

/**
 * Colours a snackbar by its meaning: red for alerts, green for confirmations and orange for
 * warnings, with white text. Each method returns the same snackbar, ready to show.
 */
public class ColoredSnackbar {

    /**
     * ARGB values with alpha FF, so every background is fully opaque.
     */
    private static final int RED = 0xFFD32F2F;
    private static final int GREEN = 0xFF388E3C;
    private static final int ORANGE = 0xFFF57C00;

    public static Snackbar alertBold(Snackbar snackbar) {
        return colorSnackbar(snackbar, RED, true);
    }

    public static Snackbar confirm(Snackbar snackbar) {
        return colorSnackbar(snackbar, GREEN, false);
    }

    public static Snackbar warningBold(Snackbar snackbar) {
        return colorSnackbar(snackbar, ORANGE, true);
    }

    private static Snackbar colorSnackbar(Snackbar snackbar, int backgroundColor, boolean bold) {
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(backgroundColor);

        // The message view is the design library's snackbar_text.
        TextView snackBarTextView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        // If the layout lacks snackbar_text, findViewById returns null and this line throws.
        snackBarTextView.setTextColor(Color.WHITE);
        // A null typeface keeps the default family in the chosen style. Only confirm is not bold.
        snackBarTextView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return snackbar;
    }
}
