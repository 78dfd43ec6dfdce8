/*
 * Starts ScheduleTutorialActivity with a plain intent under Robolectric and checks two results of
 * its creation: the description view holds the first page's text, and the application's router
 * reports its visible flag as set. The cast to AlarmMobile relies on Robolectric building the
 * app's own application class, which is the class that exposes getRouter.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import app.resources2.StringResources;
import app.resources2.ViewIds;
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

/** The thermostat schedules screen starts the tutorial, which shows its first page and records that it was shown. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ScheduleTutorialActivityTest {
    @Test
    public void showsFirstPageAndMarksTheTutorialShown() throws Exception {
        FakeAndroidKeyStore.install();
        AlarmMobile app = (AlarmMobile) RuntimeEnvironment.getApplication();
        ScheduleTutorialActivity activity = Robolectric.buildActivity(ScheduleTutorialActivity.class,
                new Intent(app, ScheduleTutorialActivity.class)).setup().get();
        TextView description = activity.findViewById(ViewIds.tutorial_image_description);
        assertEquals(app.getString(StringResources.schedule_tutorial_description_1), description.getText().toString());
        // The flag is read from the application-wide router and nothing in this test sets it, so
        // only the activity's setup can have raised it.
        assertTrue(app.getRouter().isVisibleFlag());
    }
}
