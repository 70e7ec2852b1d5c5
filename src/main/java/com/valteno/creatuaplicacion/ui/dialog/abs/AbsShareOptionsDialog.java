/*
 * Declares the contract for a share-options dialog: showDialog receives what to share plus a
 * Listener, which is told which target the user picked or that the dialog was cancelled.
 */
package com.valteno.creatuaplicacion.ui.dialog.abs;

import com.valteno.creatuaplicacion.global.model.ShareAppInfo;

public interface AbsShareOptionsDialog  {

    interface Listener {
        void onWhatsAppClicked(ShareAppInfo shareAppInfo);

        void onFacebookClicked(ShareAppInfo shareAppInfo);

        void onTwitterClicked(ShareAppInfo shareAppInfo);

        void onCanceled();

        void onOtherClicked(ShareAppInfo shareAppInfo);
    }

    void showDialog(ShareAppInfo shareAppInfo,Listener listener);
    void hide();
}
