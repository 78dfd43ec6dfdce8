/*
 * Launches the setup activity from the intent that the settings target builds with a false
 * argument. It checks that the intro fragment fills the fragment container and that the intro's
 * close button finishes the activity. The main looper is idled after setup so that fragment
 * transactions posted while the activity was created have committed before the container is read.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment.WhatIsWelbenorFragment;
import cyvelin.WelbenorSettingsTarget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WelbenorSetupActivityTest {

    /** Opened from the card on a phone that no profile names: the intro shows, and its close button ends the setup. */
    @Test
    public void showsIntroAndCloses() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        WelbenorSetupActivity activity = Robolectric.buildActivity(WelbenorSetupActivity.class,
                WelbenorSettingsTarget.SETUP_ACTIVITY.createIntent(app, false)).setup().get();
        // Without this idle, pending transactions may not have run and findFragmentById could
        // return null.
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The message carries the fragment found, so a failure names what showed instead, or null.
        assertTrue("shown: " + shown, shown instanceof WhatIsWelbenorFragment);
        shown.requireView().findViewById(R.id.welbenor_close_button).performClick();
        // isFinishing turns true as soon as finish() is called, so this proves the click handler
        // ended the activity without waiting for its destroy.
        assertTrue(activity.isFinishing());
    }
}
