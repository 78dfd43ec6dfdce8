package com.lorvirio.alarmmobile.android.feature.security.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragmentV2Test;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import app.core2.AppHolder;
import arming.ArmingState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The security screen, opened from the side menu, shows the partition's state; its Arm Stay button's confirmation, confirmed, arms the
 * partition on the stand-in; the command's poll (UberPoll) finds it armed, and the screen, which asks for its
 * security system list anew, redraws it in the armed state.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class SecurityFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theArmingConfirmationArmsThePartition() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        SecurityFragment security = (SecurityFragment) LocksFragmentV2Test.openFromMenu(main, R.string.menu_security);
        boolean armed = state() != ArmingState.DISARM;
        // The single partition shows its reported state under the system's label, also once its requests have ended.
        assertEquals(main.getString(armed ? R.string.arming_button_arm_stay : R.string.disarmed), shownState(security));
        assertEquals(main.getString(R.string.system), ((TextView) security.getView().findViewById(R.id.partition_name)).getText().toString());
        security.getView().findViewById(armed ? R.id.arming_disarm_button : R.id.arming_arm_stay_button).performClick();
        LocksFragmentV2Test.inDialog(main, main.getString(R.string.arming_dialog_confirmation_button_positive)).performClick();
        GetSecuritySystemListResponse asked = new AppHolder().getAppInstance().getResponse(GetSecuritySystemListResponse.class);
        for (int i = 0; i < 50 && new AppHolder().getAppInstance().getResponse(GetSecuritySystemListResponse.class) == asked; i++) {
            Launch.settle(100);
        }
        assertEquals(armed ? ArmingState.DISARM : ArmingState.ARM_STAY, state());
        // The poll took the partition out of the polled set: the screen shows the state reached, not "Arming".
        for (int i = 0; i < 50 && !main.getString(armed ? R.string.disarmed : R.string.arming_button_arm_stay).equals(shownState(security)); i++) {
            Launch.settle(100);
        }
        assertEquals(main.getString(armed ? R.string.disarmed : R.string.arming_button_arm_stay), shownState(security));
    }

    private static String shownState(SecurityFragment security) {
        return ((TextView) security.getView().findViewById(R.id.arming_current_state_text)).getText().toString();
    }

    private static ArmingState state() {
        return new AppHolder().getAppInstance().getResponse(GetSecuritySystemListResponse.class).getArmingStates().get(0).getStatus();
    }
}
