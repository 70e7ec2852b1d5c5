/*
 * Returns a device identifier, trying the secure-settings ANDROID_ID first, then the telephony
 * device id, then the subscriber id, and taking each only when the one before is null or empty.
 */
package com.valteno.creatuaplicacion.global.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceUtils {

    public static String getPhoneId(Context context){
        // capturamos el id del dispositivo actual...
        String android_id="";
        try{
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            /// si no hay capturado
            if(android_id == null || android_id.equals("")){
                android_id = tm.getDeviceId();
            }
            if(android_id == null || android_id.equals("")){
                android_id = tm.getSubscriberId();
            }
        }catch(Exception e){
            Log.e("android.support.design", e.getMessage());
        }

        return android_id;
    }
}
