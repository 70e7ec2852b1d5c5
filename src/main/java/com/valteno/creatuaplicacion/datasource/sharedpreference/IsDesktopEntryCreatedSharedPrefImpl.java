/*
 * Stores and reads one boolean preference recording whether the desktop entry has been created.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.IsDesktopEntryCreated;

public class IsDesktopEntryCreatedSharedPrefImpl implements IsDesktopEntryCreated {

    public static final String PREFERENCE_DESKTOP_ENTRY_CREATED = "desktopEntryCreated";

    Context context;

    public IsDesktopEntryCreatedSharedPrefImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDesktopEntryCreated() {
        // For a key never written, returns whatever PreferenceHelper.getBoolean gives by default,
        // so callers see that value until setDesktopEntryCreated runs.
        return PreferenceHelper.getBoolean(context, PREFERENCE_DESKTOP_ENTRY_CREATED);
    }

    @Override
    public void setDesktopEntryCreated(boolean isCreated) {
        PreferenceHelper.putBoolean(context,PREFERENCE_DESKTOP_ENTRY_CREATED, isCreated);
    }
}
