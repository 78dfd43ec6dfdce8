package com.lorvirio.alarmmobile.android;

import android.content.Context;
import android.content.Intent;

import com.lorvirio.alarmmobilegeoservices.android.NordeVioBootOrAppUpdateReceiver;

/**
 * Runs the geo services boot or update handling, then restarts the app's location service.
 */
public class GeoServiceChangesReceiver extends NordeVioBootOrAppUpdateReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base receiver's handling runs before the location service restart below.
        super.onReceive(context, intent);

        // Restart the location service after the base receiver has handled the event.
        final AlarmMobile application = (AlarmMobile) context.getApplicationContext();
        application.startLocationService();
    }
}
