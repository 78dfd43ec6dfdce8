/*
 * Taps the login screen's tour button and captures the activity it starts. It checks that the
 * target is TourActivity, then builds that activity from the same intent. The last step checks
 * that the content root's first child is a ComposeView, because the pages are drawn by Compose and
 * not as separate views.
 */
package com.lorvirio.alarmmobile.android.feature.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** The login screen's "Take a tour" button opens the tour, which shows its pages. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class TourActivityTest {
    @Test
    public void takeATourOpensTheTour() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().takeATour.performClick();
        // The shadow records each started intent; this call returns the next one and removes it
        // from the record.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TourActivity.class.getName(), next.getComponent().getClassName());

        TourActivity tour = Robolectric.buildActivity(TourActivity.class, next).setup().get();
        // Runs the work posted to the main looper during setup before the content root is
        // inspected.
        ShadowLooper.idleMainLooper();
        assertTrue(((android.view.ViewGroup) tour.findViewById(android.R.id.content)).getChildAt(0)
                instanceof androidx.compose.ui.platform.ComposeView);
    }
}
