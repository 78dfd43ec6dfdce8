package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A push notification's "Arm away" button (the intent that the messaging service builds for it)
 * sends the arming command: the stand-in's partition is armed away, as the dashboard's next reply
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ActionableNotificationServiceTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void armAwayButtonArmsThePartition() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        Intent armAway = AlarmFirebaseMessagingService.buildActionIntent(main.getApplicationContext(),
                "ACTION_ARM_AWAY", 1, ArmingState.ARM_AWAY.getValue(), 1001, 1, 0, 7, null);

        // Frames come as the clock moves, not at once: the dashboard pulses the partition until the
        // command's answer comes, and would keep an idle of the main looper from ending.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildService(ActionableNotificationService.class, armAway).create().startCommand(0, 1);

        DashboardFragment dashboard = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardFragment) {
                dashboard = (DashboardFragment) fragment;
            }
        }
        AlarmAppContract app = new AppHolder().getAppInstance();
        ArmingState state = null;
        for (int i = 0; i < 20 && state != ArmingState.ARM_AWAY; i++) {
            Launch.settle(100);
            GetDashboardResponse before = app.getResponse(GetDashboardResponse.class);
            dashboard.onRefresh();
            GetDashboardResponse after = before;
            for (int j = 0; j < 50 && after == before; j++) {
                Launch.settle(100);
                after = app.getResponse(GetDashboardResponse.class);
            }
            state = after == null ? null : after.getArmingStates().get(0).getStatus();
        }
        assertEquals(ArmingState.ARM_AWAY, state);
    }

    /** Lets the stand-in's replies, which arrive on other threads, run on the main looper. */}
