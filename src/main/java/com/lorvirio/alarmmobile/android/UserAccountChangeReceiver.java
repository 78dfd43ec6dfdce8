/*
 * On login, on the end of user setup or on logout, asks WidgetProvider to refresh the widgets
 * stored in WidgetSceneStore. It then broadcasts the matching PelreRelEvent through
 * PelreRelWidgetUpdater.
 */
package com.lorvirio.alarmmobile.android;

import app.session.WidgetSceneStore;
import pelrerel.state.PelreRelEvent;
import pelrerel.state.PelreRelWidgetUpdater;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserAccountChangeReceiver extends BroadcastReceiver {
    private int[] getWidgetIds(Context context) {
        return new WidgetSceneStore(context).getWidgetIds();
    }

    /**
     * Sends only the update type and the widget IDs; no scene extras are included, unlike scene
     * updates.
     */
    private void sendWidgetUpdate(Context context, int widgetUpdateType) {
        Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context,
                WidgetProvider.class);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        updateIntent.putExtra("WIDGET_UPDATE_TYPE", widgetUpdateType);
        int[] appWidgetIds = getWidgetIds(context);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

        context.sendBroadcast(updateIntent);
    }

    private void notifyUserState(Context context, PelreRelEvent event) {
        new PelreRelWidgetUpdater().broadcastEvent(context, event);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // LOGGED_IN and USER_SETUP_FINISHED share one branch, which sends update type 2 and
        // USER_LOGGED_IN. LOGGED_OUT sends type 0 and USER_LOGGED_OUT. Other actions do nothing,
        // and a null action throws NullPointerException.
        switch (intent.getAction()) {
            case "com.lorvirio.alarmmobile.android.LOGGED_IN":
            case "com.lorvirio.alarmmobile.android.USER_SETUP_FINISHED":
                // The widget update is sent before the user-state event in both branches.
                sendWidgetUpdate(context, 2);
                notifyUserState(context, PelreRelEvent.USER_LOGGED_IN);
                break;
            case "com.lorvirio.alarmmobile.android.LOGGED_OUT":
                sendWidgetUpdate(context, 0);
                notifyUserState(context, PelreRelEvent.USER_LOGGED_OUT);
                break;
        }
    }
}
