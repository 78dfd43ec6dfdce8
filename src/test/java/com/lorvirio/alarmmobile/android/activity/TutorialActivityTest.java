/*
 * Opens TutorialActivity and checks its pages against the tutorial_title_resources array: the
 * first title is on screen after start, and pressing the next button once per title finishes the
 * activity. The array is read from the activity's own resources, so the test follows the array's
 * length rather than a fixed page count.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The app tutorial shows a page for each title of its arrays; Next walks through them and the last one closes it. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class TutorialActivityTest {
    @Test
    public void nextWalksThePagesAndTheLastCloses() throws Exception {
        FakeAndroidKeyStore.install();
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.tutorial_title_resources);
        Launch.settle(100);
        assertTrue(Launch.texts(activity).toString(), Launch.texts(activity).contains(titles[0]));

        // One click per title: with n titles, n-1 clicks reach the last page and the n-th closes
        // the screen; with three titles, the third click is the one that finishes it.
        for (int i = 0; i < titles.length; i++) {
            activity.findViewById(ViewIds.tutorial_next_button).performClick();
            Launch.settle(100);
        }
        assertTrue(activity.isFinishing());
    }
}
