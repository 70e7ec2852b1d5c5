/*
 * Implements ShowError with an empty showError, so messages passed to it are never displayed.
 * rootView is stored but not read.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.view.View;

import com.valteno.creatuaplicacion.usecase.ShowError;

public class ShowErrorSnackbarDebugImpl implements ShowError {

    View rootView;

    public ShowErrorSnackbarDebugImpl(View rootView) {

        this.rootView = rootView;
    }

    @Override
    public void showError(String msg) {
    }
}
