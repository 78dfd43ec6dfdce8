/*
 * Signs in against the local server, registers a widget with the app's WidgetProvider through
 * Robolectric's widget manager, then opens WidgetConfigureActivity with the configure action and
 * that widget id. It waits for the scene list to fill, taps the first scene, and checks that the
 * screen finishes with RESULT_OK and that WidgetSceneStore now maps the widget id to that scene's
 * name and id.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.events.model.SceneWidget;
import app.session.WidgetSceneStore;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.WidgetProvider;
import app.scenes.ui.SceneViewHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Adding a scene widget after signing in: the configure screen lists the stand-in's scenes (seed:
 * "Good night"); a tap on one keeps it for the widget and ends the screen with the widget placed.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WidgetConfigureActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void pickingASceneConfiguresTheWidget() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Asserting the resulting class makes a failed sign-in fail here, instead of later as an
        // empty scene list.
        assertEquals(MainActivity.class, Launch.logIn(login, "demo", "demo-password").getClass());

        // The launcher binds the new widget to the app's provider before it opens the configure screen.
        int widgetId = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(WidgetProvider.class, LayoutIds.widget_icon);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), WidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        Activity activity = Robolectric.buildActivity(WidgetConfigureActivity.class, configure).setup().get();
        RecyclerView scenes = null;
        // Up to 100 rounds: each settles, looks the list up again and lays it out, since a
        // RecyclerView creates child views only during layout and nothing here lays it out by
        // itself; the loop stops as soon as the list exists and has a child.
        for (int i = 0; i < 100 && (scenes == null || scenes.getChildCount() == 0); i++) {
            Launch.settle(100);
            scenes = activity.findViewById(ViewIds.recycler_view);
            if (scenes != null) {
                scenes.measure(0, 0);
                // Laying the list out in a 1000 by 2000 box makes the adapter bind rows, so
                // findViewHolderForAdapterPosition(0) below has a holder to return.
                scenes.layout(0, 0, 1000, 2000);
            }
        }
        assertTrue(Launch.texts(activity).toString(), Launch.texts(activity).contains("Good night"));

        ((SceneViewHolder) scenes.findViewHolderForAdapterPosition(0)).containerView.performClick();

        // A configure activity that finishes with RESULT_OK tells the launcher to keep the widget;
        // the store checks below then show which scene was kept for it.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A new WidgetSceneStore over the activity reads what the tap saved, keyed by the widget
        // id the manager handed out above.
        SceneWidget widget = new WidgetSceneStore(activity).getAllScenes().get(widgetId);
        assertNotNull(widget);
        assertEquals("Good night", widget.getSceneName());
        assertEquals(81L, widget.getSceneId());
    }
}
