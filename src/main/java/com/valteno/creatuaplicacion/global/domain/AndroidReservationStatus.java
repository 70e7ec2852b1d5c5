/*
 * Maps a numeric reservation status to a localized label read through ResLocator: 1 is pending, 2
 * accepted and 3 denied.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.ResLocator;

public class AndroidReservationStatus {

    ResLocator resLocator;
    int status;

    public AndroidReservationStatus(ResLocator resLocator, int status) {
        this.resLocator = resLocator;
        this.status = status;
    }


    public String asString() {
        // Any code other than 2 or 3, including 0 or negatives, falls back to the pending label.
        return
                status == 1 ? resLocator.getString(R.string.status_pending)  :
                status == 2 ? resLocator.getString(R.string.status_accepted) :
                status == 3 ? resLocator.getString(R.string.status_denied)   :
                resLocator.getString(R.string.status_pending);
    }

}
