/*
 * Implements ShowError with a warning look: msg is shown in a long-duration Snackbar on rootView,
 * restyled by ColoredSnackbar.warningBold, with no action button.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.valteno.creatuaplicacion.usecase.ShowError;

public class ShowWarningSnackbarImpl implements ShowError {

    View rootView;

    public ShowWarningSnackbarImpl(View rootView) {

        this.rootView = rootView;
    }

    @Override
    public void showError(String msg) {

        final Snackbar snackbar = Snackbar.make(rootView,msg, Snackbar.LENGTH_LONG);

        ColoredSnackbar.warningBold(snackbar).show();
    }
}
