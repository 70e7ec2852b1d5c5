/*
 * Base for the push flag classes, sharing the Context and the key of the boolean registration
 * flag.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

public abstract class AbsPushDataSource {

    public static final String PREFERENCE_IS_PUSH_REGISTERED = "isPushRegistered";

    Context context;

    public AbsPushDataSource(Context context) {
        this.context = context;
    }
}
