/*
 * Reads the app id from the logged-user preference key, falling back to CT.DEFAULT_APP_ID, and
 * offers it both directly and through a listener.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;

public class GetAppIdSharedPrefImpl implements GetAppId {

    Context context;

    public GetAppIdSharedPrefImpl(Context context) {
        this.context = context;
    }

    @Override
    public long getAppId() {
        // Any stored value of zero or below yields the default, not only a missing one.
        long appId = PreferenceHelper.getLong(context, LoggedUserFacade.PREFERENCE_APP_ID);
        // Falls back to the built-in app id when none is stored
        return appId > 0 ? appId : CT.DEFAULT_APP_ID;
    }

    @Override
    public void getAppIdAsync(Listener listener) {
        // Invokes the listener at once on the calling thread.
        listener.onSuccess(getAppId());
    }
}
