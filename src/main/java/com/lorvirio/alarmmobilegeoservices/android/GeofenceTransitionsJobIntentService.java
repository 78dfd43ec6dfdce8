/*
 * Handles geofence broadcasts that GeofenceTransitionsServiceReceiver queues, processing them in
 * the background through JobIntentService. Each intent becomes a GeofencingEvent. A
 * GEOFENCE_NOT_AVAILABLE error clears the manager's stored registered flag so that the fences are
 * added again after the next init, and other errors are only logged. Enter and exit events go to
 * GeofenceManager.updateTriggeredGeofences, which either sends them or holds them until a nearby
 * activity is detected.
 */
package com.lorvirio.alarmmobilegeoservices.android;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

/**
 * Handles the geofencing intents received by the {@link GeofenceTransitionsServiceReceiver} and
 * passes enter and exit transitions on to the {@link GeofenceManager}.
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService {

    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService requires the same job id on every enqueue for one service class.
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, 1252, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        BaseLogger.d("onHandleWork");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null) {
            return;
        }

        if (geofencingEvent.hasError()) {
            if (geofencingEvent.getErrorCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                GeofenceManager.getInstance().clearGeoFencesAdded();
            }
            BaseLogger.w("Error in geofencing event. Error code = "
                    + geofencingEvent.getErrorCode());
            return;
        }

        switch (geofencingEvent.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                GeofenceManager.getInstance().updateTriggeredGeofences(geofencingEvent);
                break;
            // Other transition types, such as dwell, are ignored; the fences are registered for
            // enter and exit only.
            default:
                // Unknown action. Ignore.
        }
    }

}
