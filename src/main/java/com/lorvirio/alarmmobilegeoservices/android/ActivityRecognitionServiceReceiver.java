/*
 * Broadcast receiver that hands activity recognition intents on to
 * ActivityRecognitionJobIntentService for background handling.
 */
package com.lorvirio.alarmmobilegeoservices.android;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivityRecognitionServiceReceiver extends BroadcastReceiver
{
    public static PendingIntent getActivityRecognitionPendingIntent(Context context) {
        Intent intent = new Intent(context, ActivityRecognitionServiceReceiver.class);
        // The fixed request code 0 and FLAG_UPDATE_CURRENT make repeated calls reuse one
        // PendingIntent and replace its extras instead of creating another.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityRecognitionJobIntentService.enqueueWork(context, intent);
    }
}
