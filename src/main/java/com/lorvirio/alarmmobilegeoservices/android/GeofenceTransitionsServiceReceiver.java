package com.lorvirio.alarmmobilegeoservices.android;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition.
 */
public class GeofenceTransitionsServiceReceiver extends BroadcastReceiver {

    public static PendingIntent getGeofenceBroadcastPendingIntent(Context context) {
        Intent broadCastIntent = new Intent(context, GeofenceTransitionsServiceReceiver.class);
        // Request code 0 with the same intent always yields the same PendingIntent, so removal
        // matches the registration, even from a new manager instance.
        return PendingIntent.getBroadcast(context, 0, broadCastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Work is handed to a JobIntentService because a receiver must return quickly.
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent);
    }

}
