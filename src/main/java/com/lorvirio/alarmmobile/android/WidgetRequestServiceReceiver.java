/*
 * Bridges widget clicks to WidgetRequestJobIntentService. The create methods build broadcast
 * PendingIntents aimed at this receiver, with command extras filled in by the service's put
 * methods and the widget ID as the request code. onReceive passes each delivered intent straight
 * to the service's work queue.
 */
package com.lorvirio.alarmmobile.android;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.events.model.SceneWidget;
import app.intent.PendingIntentFactory;

public class WidgetRequestServiceReceiver extends BroadcastReceiver {

    /**
     * Wraps the request in a broadcast PendingIntent
     */
    private static PendingIntent createBroadcast(Context context, int widgetId, Intent request){
        // With FLAG_UPDATE_CURRENT, a matching PendingIntent for the same widget ID keeps its
        // identity but has its extras replaced by this request's.
        return PendingIntentFactory.getBroadcast(context, widgetId, request, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Command Cancel
     */

    public static PendingIntent createCancelIntent(Context context, int widgetId) {
        // This uses the same target and request code as the widget's scene intent, so a category
        // keeps the two as separate PendingIntents.
        Intent intent = createIntent(context);
        intent.addCategory(WidgetRequestServiceReceiver.class.getName() + ".CANCEL");

        WidgetRequestJobIntentService.putCancelExtras(intent, widgetId);
        return createBroadcast(context, widgetId, intent);
    }

    /**
     * Builds the tap intent for running the widget's scene. It has no category, so it stays
     * distinct from that widget's cancel intent.
     */
    public static PendingIntent createSceneIntent(Context context, SceneWidget sceneWidget) {
        Intent intent = createIntent(context);
        WidgetRequestJobIntentService.putSceneExtras(intent, sceneWidget);
        return createBroadcast(context, sceneWidget.getWidgetId(), intent);
    }

    private static Intent createIntent(Context context){
        return new Intent(context, WidgetRequestServiceReceiver.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WidgetRequestJobIntentService.enqueueRequest(context, intent);
    }
}
