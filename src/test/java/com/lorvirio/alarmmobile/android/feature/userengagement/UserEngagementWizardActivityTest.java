/*
 * Builds the engagement wizard from its own createIntent with the ONBOARDING state and two null
 * extras. It then runs the main looper until idle and checks which fragment fills the activity's
 * container. Only the onboarding branch of the state is exercised.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;

import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.fragment.NewUserSetupFragmentMVP;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Conscrypt mode is off, so Robolectric uses the JVM's own security providers. The crash reporter
 * is replaced by Launch's shadow.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class UserEngagementWizardActivityTest {
    @Test
    public void onboardingStateShowsNewUserSetup() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        UserEngagementWizardActivity activity = Robolectric.buildActivity(UserEngagementWizardActivity.class,
                UserEngagementWizardActivity.createIntent(app, new UserEngagementWizardActivity.LaunchIntentExtras(engagement.UserEngagementState.ONBOARDING, null, null))).setup().get();
        // The wizard's fragment is added by a transaction that runs on the main looper, so without
        // this idle findFragmentById could find nothing.
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(activity.getFragmentContainerId());
        // The message names the fragment that was found, which helps when the wrong one shows.
        assertTrue("shown: " + shown, shown instanceof NewUserSetupFragmentMVP);
    }
}
