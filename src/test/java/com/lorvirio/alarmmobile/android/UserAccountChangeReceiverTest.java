package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import app.events.model.SceneState;
import app.events.model.TileType;
import app.session.WidgetSceneStore;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.feature.pelrerel.widget.PelreRelSmallWidgetProvider;
import com.lorvirio.alarmmobile.feature.pelrerel.widget.PelreRelWideWidgetProvider;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A sign-in on the login screen refreshes the scene widgets (update type 2) and tells the safety
 * button widgets; the application's logout broadcast clears them (update type 0).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class UserAccountChangeReceiverTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void loginRefreshesTheWidgets() throws Exception {
        // Installed before the login screen is built, as in the other tests in this package that
        // sign in.
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        WidgetProviderTest.deliverWidgetUpdatesByName(app);
        // The scene is stored for widget 5 and customer 42, so the sign-in's update is expected to
        // name exactly widget 5.
        new WidgetSceneStore(app).addScene(5, 42, "Home", 99L, 0, "icon", "#FF0000", "#880000", "Night",
                SceneState.LOGGED_OUT_OF_ACCOUNT, TileType.TWO_BY_ONE);

        // The sign-in itself causes the account change that the receiver reacts to; nothing here
        // broadcasts it directly.
        Launch.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "demo", "demo-password");
        // Drains the main looper so that the receiver's broadcasts to the providers are recorded
        // before they are read.
        ShadowLooper.idleMainLooper();

        android.content.Intent sceneUpdate = SceneChangeReceiverTest.lastBroadcastTo(app, WidgetProvider.class.getName());
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, sceneUpdate.getAction());
        assertEquals(2, sceneUpdate.getIntExtra("WIDGET_UPDATE_TYPE", -1));
        assertArrayEquals(new int[] {5}, sceneUpdate.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        // The small and wide providers must each get the same event name, so each is looked up by
        // its own class.
        assertEquals("USER_LOGGED_IN", SceneChangeReceiverTest.lastBroadcastTo(app,
                PelreRelSmallWidgetProvider.class.getName()).getStringExtra("WIDGET_EVENT_NAME"));
        assertEquals("USER_LOGGED_IN", SceneChangeReceiverTest.lastBroadcastTo(app,
                PelreRelWideWidgetProvider.class.getName()).getStringExtra("WIDGET_EVENT_NAME"));
    }

    @Test
    public void logoutBroadcastClearsTheWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        // As AlarmMobile announces the end of a session.
        app.sendBroadcast(new android.content.Intent("com.lorvirio.alarmmobile.android.LOGGED_OUT").setPackage(app.getPackageName()));
        // Delivers the package-limited logout broadcast to the registered receiver and lets it
        // send its own broadcasts.
        ShadowLooper.idleMainLooper();

        // This test stores no scene, so it checks only the update type and not any widget ids.
        assertEquals(0, SceneChangeReceiverTest.lastBroadcastTo(app, WidgetProvider.class.getName())
                .getIntExtra("WIDGET_UPDATE_TYPE", -1));
        assertEquals("USER_LOGGED_OUT", SceneChangeReceiverTest.lastBroadcastTo(app,
                PelreRelSmallWidgetProvider.class.getName()).getStringExtra("WIDGET_EVENT_NAME"));
    }
}
