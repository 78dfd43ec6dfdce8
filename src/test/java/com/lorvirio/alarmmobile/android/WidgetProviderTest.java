package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The scene widgets' update, as SceneChangeReceiver sends it, reaches the provider, which takes it
 * without failing (no file gives how the provider draws the scene widgets).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WidgetProviderTest {

    @Test
    public void sceneWidgetUpdateReachesTheProvider() {
        Application app = RuntimeEnvironment.getApplication();
        deliverWidgetUpdatesByName(app);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, app, WidgetProvider.class)
                .putExtra("WIDGET_UPDATE_TYPE", 1)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7});

        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(update, 0);
        assertEquals(1, receivers.size());
        assertEquals(WidgetProvider.class.getName(), receivers.get(0).activityInfo.name);

        app.sendBroadcast(update);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Robolectric hands an explicit broadcast also to every receiver whose filter takes its action;
     * the system hands it to the named widget provider alone. The providers are registered anew
     * without their filter, so that each takes only what is sent to it by name.
     */
    public static void deliverWidgetUpdatesByName(Application app) {
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.intentFilter.hasAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                app.unregisterReceiver(registered.broadcastReceiver);
                app.registerReceiver(registered.broadcastReceiver, new IntentFilter(), Context.RECEIVER_NOT_EXPORTED);
            }
        }
    }
}
