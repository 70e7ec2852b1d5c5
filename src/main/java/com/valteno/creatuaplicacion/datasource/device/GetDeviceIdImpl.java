/*
 * Gives the device id by calling DeviceUtils.getPhoneId with the constructor's context; nothing is
 * cached, so each call asks again.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.util.DeviceUtils;
import com.valteno.creatuaplicacion.usecase.get.GetDeviceId;

public class GetDeviceIdImpl implements GetDeviceId {

    Context context;

    public GetDeviceIdImpl(Context context){
        this.context = context;
    }

    @Override
    public String getDeviceId(){
        return DeviceUtils.getPhoneId(context);
    }
}
