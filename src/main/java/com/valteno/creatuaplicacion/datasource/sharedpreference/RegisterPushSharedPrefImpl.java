/*
 * Records push registration locally by setting the shared flag to true, then hands the unchanged
 * user to an optional listener; nothing beyond that preference write happens here.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

public class RegisterPushSharedPrefImpl extends AbsPushDataSource
        implements RegisterPush
{

    public RegisterPushSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void registerPush(User u, Listener listener) {
        PreferenceHelper.putBoolean(context, PREFERENCE_IS_PUSH_REGISTERED, true);
        if(listener != null) {
            listener.onSuccess(u);
        }
    }
}
