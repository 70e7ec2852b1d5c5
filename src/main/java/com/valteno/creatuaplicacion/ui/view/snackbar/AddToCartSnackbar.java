/*
 * Shows a long-duration Snackbar on rootView whose action button runs the injected Command. The
 * action label is yellow, the background dark gray and the message plain white. The product set
 * through setProduct is stored but never read by show, so the command alone decides what the
 * action does.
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
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.interactor.command.Command;

public class AddToCartSnackbar {

    Context context;

    View rootView;

    Command command;

    Product product;

    public AddToCartSnackbar(Context context, View rootView, Command command) {

        this.context = context;
        this.rootView = rootView;
        this.command = command;
    }

    public void setProduct(Product product) {

        this.product = product;
    }

    /**
     * Returns null for a null snackbar, so show can skip the styling step.
     */
    private static View getSnackBarLayout(Snackbar snackbar) {
        return snackbar != null ? snackbar.getView() : null;
    }

    public void show(String msg, String actionButtonText) {

        final Snackbar snackbar = Snackbar.make(rootView,msg, Snackbar.LENGTH_LONG);

        snackbar.setAction(actionButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                command.execute();
            }
        });

        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.yellow));

        View snackBarView = getSnackBarLayout(snackbar);

        if (snackBarView != null) {

            // Finds the message TextView by the support library's snackbar_text id. It is then
            // reset to the default font family in normal style with white text.
            final TextView snackBarTextView = (TextView) snackBarView.findViewById(R.id.snackbar_text);

            snackBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.darker_gray));

            snackBarTextView.setTypeface(null, Typeface.NORMAL);
            snackBarTextView.setTextColor(Color.WHITE);
        }

        snackbar.show();
    }

}
