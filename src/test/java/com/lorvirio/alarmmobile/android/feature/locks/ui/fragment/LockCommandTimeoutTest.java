/*
 * Checks the timeout path of a lock command. With a system property set for lock 11, the test logs
 * in, opens the locks screen through the LocksFragmentV2Test helpers, selects the lock, and sends
 * and confirms the command opposite to its current state. It then waits until the polling manager
 * holds the asked state and the screen no longer polls the lock. A refresh afterwards must bring
 * back the lock's original state. The property is cleared in a finally block so later tests in the
 * same JVM do not inherit it.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import app.core2.AppHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * A lock command that the system never completes (the stand-in's jammed lock): the poll reports it timed out, the locks
 * screen waits for the lock no more, and the list asked anew shows it as it was.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class LockCommandTimeoutTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void aLockCommandThatTimesOutLeavesTheLockAsItWas() throws Exception {
        // Set before login so it is in place for the whole scenario; the finally block removes it
        // even when an assertion fails.
        System.setProperty("standin.jammed", "11");
        try {
            FakeAndroidKeyStore.install();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
            LocksFragmentV2 locks = (LocksFragmentV2) LocksFragmentV2Test.openFromMenu(main, R.string.menu_locks);
            // Read from the lock list the app keeps, before any command is sent. This value
            // decides which command is pressed and what the final assertion expects.
            int before = LocksFragmentV2Test.state(11);
            LocksFragmentV2Test.clickable(MenuFragmentTest.withText(locks.getView(), "Front door")).performClick();
            Launch.settle(200);
            // Worked case: if before is 2, the Unlock label is pressed and the asked state is 3;
            // any other value presses Lock and asks for 2.
            String command = main.getString(before == 2 ? R.string.unlock : R.string.lock);
            // The label is searched only inside command_buttons, so a matching text elsewhere on
            // the screen is not clicked.
            LocksFragmentV2Test.clickable(MenuFragmentTest.withText(locks.getView().findViewById(R.id.command_buttons), command)).performClick();
            LocksFragmentV2Test.clickable(LocksFragmentV2Test.inDialog(main, main.getString(R.string.locks_dialog_confirmation_button_positive))).performClick();
            // The command is polled for (the polling manager holds the state asked for) until the poll reports it timed out.
            UberPollingManager polling = AlarmMobile.getInstance().getUberPollingManager();
            int asked = before == 2 ? 3 : 2;
            // Both conditions must hold before the loop stops: the manager's position for lock 11
            // equals the asked state, and the fragment has dropped 11 from its polling ids. The
            // wait is at most 50 rounds of settle(100).
            for (int i = 0; i < 50 && (polling.getCurrentPosition(11) != asked || locks.getPollingIds().contains(11)); i++) {
                Launch.settle(100);
            }
            // The manager keeps the asked state even here, so the lock's shown state cannot be
            // read from it; the refreshed list below is the real check.
            assertEquals(asked, polling.getCurrentPosition(11));
            assertFalse(locks.getPollingIds().contains(11));
            // Pull to refresh shows the lock as it was.
            GetLocksListResponse shown = new AppHolder().getAppInstance().getResponse(GetLocksListResponse.class);
            locks.doRefresh();
            // The kept response is compared by identity, so the loop ends when a new response
            // object replaces it, that is, when the refresh reply has been stored.
            for (int i = 0; i < 50 && new AppHolder().getAppInstance().getResponse(GetLocksListResponse.class) == shown; i++) {
                Launch.settle(100);
            }
            // The lock must be back in the state read before the command.
            assertEquals(before, LocksFragmentV2Test.state(11));
        } finally {
            // Runs whether the test passes or fails, so the property never leaks into another
            // test.
            System.clearProperty("standin.jammed");
        }
    }
}
