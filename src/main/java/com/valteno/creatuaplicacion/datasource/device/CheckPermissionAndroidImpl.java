/*
 * Answers permission checks for the use-case layer by asking the Android context whether the app
 * holds a given permission.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.valteno.creatuaplicacion.usecase.get.CheckPermission;

/**
 * Asks the system whether this app holds a permission, through ContextCompat.checkSelfPermission.
 */
public class CheckPermissionAndroidImpl implements CheckPermission {

    /**
     * Kept for the object's lifetime; each check goes through it.
     */
    Context context;

    public CheckPermissionAndroidImpl(Context context) {
        this.context = context;
    }

    /**
     * PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED.
     */
    @Override
    public int getPermissionStatus(String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    @Override
    public boolean isPermissionGranted(String permission) {
        // Any status other than granted, including denied, gives false.
        return getPermissionStatus(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
