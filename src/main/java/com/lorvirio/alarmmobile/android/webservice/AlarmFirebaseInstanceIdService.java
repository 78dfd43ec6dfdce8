/*
 * Handles Firebase token refresh callbacks: logs the event, runs the superclass handling, then
 * tells the application's push manager that the token changed.
 */
package com.lorvirio.alarmmobile.android.webservice;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class AlarmFirebaseInstanceIdService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        BaseLogger.i("FCM onTokenRefresh called()");
        super.onTokenRefresh();
        AlarmMobile.getApplicationInstance().getPushManager().onFirebaseTokenRefresh();
    }
}
