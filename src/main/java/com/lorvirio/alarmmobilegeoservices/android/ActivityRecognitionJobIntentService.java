/*
 * Receives activity recognition results in the background and passes each extracted result to the
 * GeofenceManager singleton. Work arrives through enqueueWork, which
 * ActivityRecognitionServiceReceiver calls from its broadcast.
 */
package com.lorvirio.alarmmobilegeoservices.android;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.google.android.gms.location.ActivityRecognitionResult;

public class ActivityRecognitionJobIntentService extends JobIntentService
{
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService needs one fixed job id per service class, so every enqueue here passes
        // the same id.
        enqueueWork(context, ActivityRecognitionJobIntentService.class, 1452, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        BaseLogger.d("onHandleWork");

        // If the intent contains an activity recognition result, process it.
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result != null) {
                GeofenceManager.getInstance().updateLatestActivity(result);
            }
        }
    }
}
