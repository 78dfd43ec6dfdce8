/*
 * Builds the tap PendingIntent for a scene widget and takes out the intent it wraps. The test then
 * passes that intent straight to a created WidgetRequestJobIntentService through onHandleWork
 * instead of going through the receiver. No session is set up here, and the test expects the
 * service to broadcast the logged-out action, which it finds among all recorded broadcasts.
 */
package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import app.events.model.SceneWidget;
import app.events.model.TileType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tap on a scene widget sends the receiver's broadcast with the scene's extras; the request service
 * that the receiver queues it for finds no one logged in and tells the account receiver so.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WidgetRequestJobIntentServiceTest {

    @Test
    public void sceneTapWhileLoggedOutBroadcastsLoggedOut() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // Widget 7 and scene 9 reappear below as the EXTRA_APPWIDGET_ID and EXTRA_ACTION_SET
        // extras of the saved intent.
        SceneWidget widget = new SceneWidget();
        widget.setWidgetId(7);
        widget.setCustomerId(5);
        widget.setSceneId(9L);
        widget.setTileType(TileType.ONE_BY_ONE);

        PendingIntent tap = WidgetRequestServiceReceiver.createSceneIntent(app, widget);
        // getSavedIntent returns the wrapped intent without sending it, so the test can both
        // inspect it and hand it to the service.
        Intent request = shadowOf(tap).getSavedIntent();
        assertEquals(WidgetRequestServiceReceiver.class.getName(), request.getComponent().getClassName());
        assertEquals(7, request.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(9L, request.getLongExtra("EXTRA_ACTION_SET", -1L));

        WidgetRequestJobIntentService service = Robolectric.buildService(WidgetRequestJobIntentService.class).create().get();
        // Calling onHandleWork directly runs the work on the test thread, without any job
        // scheduling.
        service.onHandleWork(request);
        ShadowLooper.idleMainLooper();

        // Matches on the action rather than the component, unlike lastBroadcastTo, so any recorded
        // broadcast with the logged-out action passes.
        boolean loggedOut = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            loggedOut |= "com.lorvirio.alarmmobile.android.LOGGED_OUT".equals(sent.getAction());
        }
        assertTrue(loggedOut);
    }
}
