/*
 * For any broadcast it receives, logs the session out, then clears the resource caches and then
 * the app instance's cache.
 */
package com.lorvirio.alarmmobile.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.AppHolder;
import app.ambient.data2.SessionManager2;
import app.util2.ResourceCollections;

public class LanguageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new SessionManager2().logout();
        ResourceCollections.clearCaches();
        new AppHolder().getAppInstance().clearCache();
    }
}
