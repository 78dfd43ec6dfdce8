/*
 * Starts the Google sign-in holder screen with only a client id extra and presses its Not now
 * button. It then checks, through the Robolectric shadow, that the screen is finishing with a
 * canceled result.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The Google sign-in holder, started as the sign-in manager starts it; "Not now" hands back a cancel. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class GoogleSignInHolderActivityTest {
    @Test
    public void notNowReturnsCanceled() throws Exception {
        FakeAndroidKeyStore.install();
        // CLIENT_ID is the only extra given, and its value is never checked afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleSignInHolderActivity.class)
                .putExtra("CLIENT_ID", "client");
        GoogleSignInHolderActivity activity =
                Robolectric.buildActivity(GoogleSignInHolderActivity.class, intent).setup().get();
        // The button id comes from the shared resources module's ViewIds, not from this app's R.
        activity.findViewById(ViewIds.not_now).performClick();
        assertTrue(activity.isFinishing());
        // The shadow reports the code passed to setResult, which is the code a caller would
        // receive as the activity result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
