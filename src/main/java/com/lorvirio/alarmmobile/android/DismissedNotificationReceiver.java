/*
 * Handles the broadcast sent when a notification is dismissed and passes its thumbnail url to the
 * job service, which marks the last notification dismissed so a pending thumbnail download neither
 * shows it nor retries. Intents with no action, no extras, a different action or no url are logged
 * and ignored.
 */
package com.lorvirio.alarmmobile.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvirio.alarmmobile.core.util.BaseLogger;

public class DismissedNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle b = intent.getExtras();

        BaseLogger.d("DismissedNotificationReceiver: onReceive() called");

        if (action == null || b == null) {
            BaseLogger.e("DismissedNotificationReceiver: either intent action or extras is null. action=" + action + "; extras=" + b);
            return;
        }

        if (!action.equals("com.lorvirio.alarmmobile.android.NOTIFICATION_DISMISSED")) {
            BaseLogger.e("DismissedNotificationReceiver: unsupported action. action=" + action);
            return;
        }

        String notificationThumbnailUrl = b.getString("EXTRA_DISMISSED_NOTIFICATION_THUMBNAIL_URL");
        if (notificationThumbnailUrl == null) {
            BaseLogger.e("DismissedNotificationReceiver: missing notification thumbnail url for action=" + action);
            return;
        }

        // The job service ignores a url that differs from the last notification's, so dismissing
        // an older notification leaves the newest one's retries running.
        AlarmFirebaseNotificationJobService.userDismissedNotification(notificationThumbnailUrl);
    }
}
