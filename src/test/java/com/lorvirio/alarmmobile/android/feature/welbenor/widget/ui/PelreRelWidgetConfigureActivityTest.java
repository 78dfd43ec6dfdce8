/*
 * Checks what the widget configure activity does when no session is held: it opens with the
 * configure action for widget id 7, shows a "Widget required login" toast, sets a cancelled result
 * and finishes. The logout must come before the activity is built, because the activity checks the
 * session while it is being set up. Idling the main looper afterwards runs any work the activity
 * posted, before the toast, the result and the finishing state are read.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class PelreRelWidgetConfigureActivityTest {

    /** Configuring the widget with nobody logged in asks for a login and cancels the widget. */
    @Test
    public void withoutLoginAsksToLogInAndCancels() {
        FakeAndroidKeyStore.install();
        // The session lives in the app's request client, which outlasts a test: log it out.
        ((AlarmMobile) RuntimeEnvironment.getApplication()).getProcessor().logout();
        // setClass makes the action intent explicit so Robolectric builds this activity, and the
        // widget id travels in AppWidgetManager's id extra as a host would send it.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), PelreRelWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);

        PelreRelWidgetConfigureActivity activity =
                Robolectric.buildActivity(PelreRelWidgetConfigureActivity.class, configure).setup().get();
        ShadowLooper.idleMainLooper();

        // ShadowToast returns the text of the latest toast in the test, so the message must match
        // exactly, case included.
        assertEquals("Widget required login", ShadowToast.getTextOfLatestToast());
        // A configure activity that ends with RESULT_CANCELED tells the widget host not to add the
        // widget.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
