package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.navigation8.ScreenDestination;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment.EmergencyContactFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The safety button's check-in flow on the main screen after a sign-in, opened as the safety button's Plan ahead
 * opens it: with no emergency contact, turning on "include contacts" opens the emergency contact editor that the
 * host (MainActivity, the flow's fragment factory) builds; back on the form, Save schedules the check-in on the
 * stand-in's safety button API, its confirmation follows, and the flow ends on the list of check-ins, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class CheckInRequestFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void checkInIsScheduledAndListed() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");

        main.attachFragment(ScreenDestination.CHECK_IN.createFragment(), true, true);
        Launch.settle(100);
        main.findViewById(R.id.include_contacts_switch).performClick();
        Launch.settle(100);
        assertTrue(String.valueOf(current(main)), current(main) instanceof EmergencyContactFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        Launch.settle(100);

        ((TextView) main.findViewById(R.id.notes_input)).setText("Back from my run");
        main.findViewById(R.id.save_button).performClick();
        for (int i = 0; i < 100 && current(main) instanceof CheckInRequestFragment; i++) {
            Launch.settle(100);
        }
        // The first check-in: its confirmation shows, and Done goes on to the list.
        assertTrue(String.valueOf(current(main)), current(main) instanceof CheckInConfirmationFragment);
        main.findViewById(R.id.done_button).performClick();
        for (int i = 0; i < 100 && !Launch.texts(main).toString().contains("Back from my run"); i++) {
            Launch.settle(100);
        }
        assertTrue(String.valueOf(current(main)), current(main) instanceof CheckInRequestsListFragment);
        assertTrue(Launch.texts(main).toString(), Launch.texts(main).toString().contains("Back from my run"));
    }

    private static Fragment current(MainActivity main) {
        return main.getCurrentFragment();
    }
}
