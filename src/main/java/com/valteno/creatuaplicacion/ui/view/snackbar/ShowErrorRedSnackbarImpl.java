/*
 * Implements ShowError by showing msg in a long-duration Snackbar on rootView.
 * ColoredSnackbar.alertBold restyles it before show, and the bar has no action button.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.valteno.creatuaplicacion.usecase.ShowError;

public class ShowErrorRedSnackbarImpl implements ShowError {

    View rootView;

    public ShowErrorRedSnackbarImpl(View rootView) {

        this.rootView = rootView;
    }

    @Override
    public void showError(String msg) {

        final Snackbar snackbar = Snackbar.make(rootView,msg, Snackbar.LENGTH_LONG);

        ColoredSnackbar.alertBold(snackbar).show();
    }
}
