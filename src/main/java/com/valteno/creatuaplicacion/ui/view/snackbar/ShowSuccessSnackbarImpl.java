/*
 * Implements ShowSuccess by showing msg in a long-duration Snackbar on rootView.
 * ColoredSnackbar.confirm restyles it before show, and the bar has no action button.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class ShowSuccessSnackbarImpl implements ShowSuccess {

    View rootView;

    public ShowSuccessSnackbarImpl(View rootView) {

        this.rootView = rootView;
    }

    @Override
    public void show(String msg) {

        final Snackbar snackbar = Snackbar.make(rootView,msg, Snackbar.LENGTH_LONG);

        ColoredSnackbar.confirm(snackbar).show();
    }
}
