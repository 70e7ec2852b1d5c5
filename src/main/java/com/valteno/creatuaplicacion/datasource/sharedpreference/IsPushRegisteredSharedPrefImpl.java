/*
 * Reads the boolean flag that RegisterPushSharedPrefImpl sets and UnregisterPushSharedPrefImpl
 * clears, telling whether push registration has been recorded.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.IsPushRegistered;

public class IsPushRegisteredSharedPrefImpl extends AbsPushDataSource
        implements IsPushRegistered
{

    public IsPushRegisteredSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public boolean isPushRegistered() {
        return PreferenceHelper.getBoolean(context, PREFERENCE_IS_PUSH_REGISTERED);
    }
}
