/*
 * Forwards scene broadcasts to the home-screen widget provider. It copies the scene extras from
 * the incoming intent into an APPWIDGET_UPDATE intent addressed to WidgetProvider. It also sets an
 * update type and adds the widget IDs kept by WidgetSceneStore.
 */
package com.lorvirio.alarmmobile.android;

import app.session.WidgetSceneStore;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SceneChangeReceiver extends BroadcastReceiver {
    private int[] getWidgetIds(Context context) {
        return new WidgetSceneStore(context).getWidgetIds();
    }

    /**
     * Builds an explicit intent for WidgetProvider, so only that provider receives the update. The
     * widget IDs are read fresh from WidgetSceneStore on every call.
     */
    private void sendWidgetUpdate(Context context, int widgetUpdateType, long sceneId, String sceneImageUrl, String sceneImageColor, String sceneImageDarkColor, String sceneName, int customerId) {
        Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context,
                WidgetProvider.class);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        updateIntent.putExtra("WIDGET_UPDATE_TYPE", widgetUpdateType);
        int[] appWidgetIds = getWidgetIds(context);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

        updateIntent.putExtra("SCENE_ID", sceneId);
        updateIntent.putExtra("CUSTOMER_ID", customerId);
        updateIntent.putExtra("SCENE_IMAGE", sceneImageUrl);
        updateIntent.putExtra("SCENE_IMAGE_COLOR", sceneImageColor);
        updateIntent.putExtra("SCENE_IMAGE_DARK_MODE_COLOR", sceneImageDarkColor);
        updateIntent.putExtra("SCENE_NAME", sceneName);

        context.sendBroadcast(updateIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras default to -1 for the scene and customer IDs and to null for the strings.
        // They are forwarded unchanged.
        long sceneId = intent.getLongExtra("SCENE_ID", -1L);
        int customerId = intent.getIntExtra("CUSTOMER_ID", -1);
        String sceneImageUrl = intent.getStringExtra("SCENE_IMAGE");
        String sceneImageColor = intent.getStringExtra("SCENE_IMAGE_COLOR");
        String sceneImageDarkModeColor = intent.getStringExtra("SCENE_IMAGE_DARK_MODE_COLOR");
        String sceneName = intent.getStringExtra("SCENE_NAME");

        // SCENE_CHANGED sends update type 1 and SCENE_DELETED sends type 3. Any other action sends
        // nothing, and an intent with no action makes this switch throw NullPointerException.
        switch (intent.getAction()) {
            case "com.lorvirio.alarmmobile.android.SCENE_CHANGED":
                sendWidgetUpdate(context, 1, sceneId, sceneImageUrl, sceneImageColor, sceneImageDarkModeColor, sceneName, customerId);
                break;
            case "com.lorvirio.alarmmobile.android.SCENE_DELETED":
                sendWidgetUpdate(context, 3, sceneId, sceneImageUrl, sceneImageColor, sceneImageDarkModeColor, sceneName, customerId);
                break;
        }
    }
}
