/*
 * Supplies the constant CT.DEFAULT_APP_ID. The async form calls the listener at once on the
 * calling thread.
 */
package com.valteno.creatuaplicacion.datasource.device;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;

@Deprecated
public class GetAppIdImpl implements GetAppId {


    @Override
    public long getAppId(){
        return CT.DEFAULT_APP_ID;
    }

    @Override
    public void getAppIdAsync(Listener listener){
        listener.onSuccess(CT.DEFAULT_APP_ID);
    }

}
