/*
 * Checks the safety button widgets under Robolectric by sending widget events through
 * PelreRelWidgetUpdater and then reading what the bound widgets show or which event was broadcast
 * last. Each test first makes widget updates reach the providers by name and binds widget ids to
 * provider classes on the shadow AppWidgetManager. It then broadcasts one event and idles the main
 * looper, so the providers handle it before the asserts run.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;
import app.pelrerel.res.IdResources;
import app.pelrerel.res.PelreRelStringIds;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.WidgetProviderTest;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import pelrerel.state.PelreRelEvent;
import pelrerel.state.PelreRelWidgetUpdater;

/**
 * The safety button widgets: the small and the wide provider take the same path through the base
 * provider (handleIntent maps the event, onUpdate renders), with their own layouts and texts, so
 * one test places one widget of each. The base provider's own rule: a canceled alarm resets the
 * button a minute later.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class PelreRelBaseWidgetProviderTest {

    @Test
    public void loginEventShowsTheNoServicePlanText() {
        Application app = RuntimeEnvironment.getApplication();
        // Done before any widget is bound or any event is sent, so that the updates produced by
        // the events below reach the provider classes named by the bound components.
        WidgetProviderTest.deliverWidgetUpdatesByName(app);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Id 1 is the small widget and id 2 the wide one, and getViewFor reads each rendered view
        // back by that same id in the asserts below.
        widgets.bindAppWidgetId(1, new ComponentName(app, PelreRelSmallWidgetProvider.class));
        widgets.bindAppWidgetId(2, new ComponentName(app, PelreRelWideWidgetProvider.class));

        new PelreRelWidgetUpdater().broadcastEvent(app, PelreRelEvent.USER_LOGGED_IN);
        // The broadcast is only queued, so idling the main looper is what runs the providers'
        // event handling and rendering before the views are read.
        ShadowLooper.idleMainLooper();

        // The same description view id carries the short text on the small widget and the full
        // text on the wide one, so each widget is checked against its own string.
        assertEquals(app.getString(PelreRelStringIds.safety_button_widget_no_service_plan_short),
                ((TextView) widgets.getViewFor(1).findViewById(IdResources.safety_button_widget_description)).getText().toString());
        assertEquals(app.getString(PelreRelStringIds.safety_button_widget_no_service_plan),
                ((TextView) widgets.getViewFor(2).findViewById(IdResources.safety_button_widget_description)).getText().toString());
    }

    @Test
    public void canceledAlarmResetsTheButtonAfterAMinute() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetProviderTest.deliverWidgetUpdatesByName(app);
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1, new ComponentName(app, PelreRelSmallWidgetProvider.class));

        // The canceled event is broadcast first, so the reset checked further down can only come
        // from the provider's own delayed follow-up and not from this test.
        new PelreRelWidgetUpdater().broadcastEvent(app, PelreRelEvent.SAFETY_BUTTON_ALARM_CANCELED);
        ShadowLooper.idleMainLooper();
        // Right after idling, the newest broadcast is still the canceled event, which shows that
        // the reset is not sent at once.
        assertEquals("SAFETY_BUTTON_ALARM_CANCELED", lastEventSent(app));

        // Advancing the looper clock by 60 seconds runs the delayed work, and its reset broadcast
        // becomes the last one recorded.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("SAFETY_BUTTON_RESET", lastEventSent(app));
    }

    /**
     * Takes the last intent that Robolectric recorded as broadcast and returns its
     * WIDGET_EVENT_NAME extra, the event's name as a string; with no broadcasts recorded, get
     * would throw an IndexOutOfBoundsException.
     */
    private static String lastEventSent(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getStringExtra("WIDGET_EVENT_NAME");
    }
}
