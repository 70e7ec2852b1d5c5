/*
 * Supplies the GetFCMToken use case with the device's Firebase Cloud Messaging token, read from
 * the Firebase instance ID service.
 */
package com.valteno.creatuaplicacion.datasource.api.fcm;

import com.valteno.creatuaplicacion.usecase.get.GetFCMToken;
import com.google.firebase.iid.FirebaseInstanceId;

public class GetFcmTokenImpl implements GetFCMToken {

    @Override
    public String getFcmToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
