package com.lorvirio.alarmmobilegeoservices.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.work.GeoServiceHolder;

/**
 * Receives boot completed and app update events. The system drops every registered geofence on
 * both, so the stored flag that marks them registered is cleared and the stored geofences are added
 * again on the next connection.
 */
public class NordeVioBootOrAppUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeoServiceHolder.INSTANCE.getManager().clearStoredState(context);
    }
}
