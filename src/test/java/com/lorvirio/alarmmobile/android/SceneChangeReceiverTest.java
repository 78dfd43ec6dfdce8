/*
 * Sends a scene-changed broadcast to SceneChangeReceiver under Robolectric and checks the widget
 * update it forwards to WidgetProvider. The static helper lastBroadcastTo picks the last explicit
 * broadcast to a named class, and the other receiver tests in this package reuse it. The test
 * first re-registers the widget providers so that they take only broadcasts sent to them by name.
 * It then stores a scene bound to widget 7, sends the broadcast and drains the main looper before
 * it reads what was sent.
 */
package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import app.events.model.SceneState;
import app.events.model.TileType;
import app.session.WidgetSceneStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** A saved scene is passed on to the scene widgets as a widget update of type 1 (scene changed). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class SceneChangeReceiverTest {

    @Test
    public void sceneChangeUpdatesTheSceneWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        // This must come before the broadcast, or Robolectric could also deliver the forwarded
        // update to providers that filter on the widget-update action.
        WidgetProviderTest.deliverWidgetUpdatesByName(app);
        // The stored scene ties widget 7 to customer 42 and scene 99, which the broadcast names
        // again. The stored name and colours differ from the broadcast's, so the asserted "Night
        // out" and "#00FF00" show that the update carries the broadcast's values.
        new WidgetSceneStore(app).addScene(7, 42, "Home", 99L, 0, "icon", "#FF0000", "#880000", "Night",
                SceneState.ACTIVE, TileType.TWO_BY_ONE);

        // As CreateActionSetFragment broadcasts a saved scene.
        Intent sceneChanged = new Intent(app, SceneChangeReceiver.class)
                .setAction("com.lorvirio.alarmmobile.android.SCENE_CHANGED")
                .putExtra("SCENE_ID", 99L).putExtra("SCENE_IMAGE", "icon")
                .putExtra("SCENE_IMAGE_COLOR", "#00FF00").putExtra("SCENE_IMAGE_DARK_MODE_COLOR", "#008800")
                .putExtra("SCENE_NAME", "Night out").putExtra("CUSTOMER_ID", 42);
        app.sendBroadcast(sceneChanged);
        // Broadcast delivery runs on the main looper, and idling it lets the receiver and anything
        // it posts finish before the checks.
        ShadowLooper.idleMainLooper();

        Intent update = lastBroadcastTo(app, WidgetProvider.class.getName());
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(1, update.getIntExtra("WIDGET_UPDATE_TYPE", -1));
        assertArrayEquals(new int[] {7}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        assertEquals(99L, update.getLongExtra("SCENE_ID", -1));
        assertEquals("Night out", update.getStringExtra("SCENE_NAME"));
        assertEquals("#00FF00", update.getStringExtra("SCENE_IMAGE_COLOR"));
    }

    /**
     * Walks every broadcast the shadow application recorded and keeps the last one whose explicit
     * component class matches. Implicit broadcasts, which have a null component, are skipped. It
     * throws AssertionError instead of returning null, so a missing broadcast fails with the class
     * name.
     */
    static Intent lastBroadcastTo(Application app, String className) {
        Intent found = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        if (found == null) {
            throw new AssertionError("no broadcast to " + className);
        }
        return found;
    }
}
