/*
 * Implements LostPassword by showing a long-duration Snackbar on rootView whose action button runs
 * the injected Command. The action label is yellow, the bar dark gray and the message plain white.
 * Each show call builds a new Snackbar, and every action click runs the same command.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.interactor.command.Command;
import com.valteno.creatuaplicacion.usecase.LostPassword;

public class LostPasswordSnackbarImpl implements LostPassword {

    Context context;

    View rootView;

    Command command;

    public LostPasswordSnackbarImpl(Context context, View rootView, Command command) {

        this.context = context;
        this.rootView = rootView;
        this.command = command;
    }

    private static View getSnackBarLayout(Snackbar snackbar) {
        return snackbar != null ? snackbar.getView() : null;
    }

    @Override
    public void show(String msg, String actionButtonText) {

        final Snackbar snackbar = Snackbar.make(rootView,msg, Snackbar.LENGTH_LONG);

        // Runs command synchronously inside the click callback, on the UI thread.
        snackbar.setAction(actionButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                command.execute();
            }
        });

        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.yellow));

        View snackBarView = getSnackBarLayout(snackbar);

        if (snackBarView != null) {

            // Finds the message TextView by the support library's snackbar_text id, then gives it
            // the default typeface in normal style and white text.
            final TextView snackBarTextView = (TextView) snackBarView.findViewById(R.id.snackbar_text);

            snackBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.darker_gray));

            snackBarTextView.setTypeface(null, Typeface.NORMAL);
            snackBarTextView.setTextColor(Color.WHITE);
        }

        snackbar.show();
    }
}
