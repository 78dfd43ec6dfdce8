package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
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
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, app, WidgetProvider.class)
                .putExtra("WIDGET_UPDATE_TYPE", 1)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7});

        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(update, 0);
        assertEquals(1, receivers.size());
        assertEquals(WidgetProvider.class.getName(), receivers.get(0).activityInfo.name);

        app.sendBroadcast(update);
        ShadowLooper.idleMainLooper();
    }
}
