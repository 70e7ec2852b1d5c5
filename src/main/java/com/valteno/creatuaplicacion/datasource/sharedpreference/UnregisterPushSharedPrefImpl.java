/*
 * Mirrors RegisterPushSharedPrefImpl: sets the shared push flag to false, so
 * IsPushRegisteredSharedPrefImpl reports false afterwards, then passes the same user to an
 * optional listener.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;

public class UnregisterPushSharedPrefImpl extends AbsPushDataSource
        implements UnregisterPush
{

    public UnregisterPushSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void unregisterPush(User u, Listener listener) {
        PreferenceHelper.putBoolean(context, PREFERENCE_IS_PUSH_REGISTERED, false);
        if(listener != null) {
            listener.onSuccess(u);
        }
    }
}
