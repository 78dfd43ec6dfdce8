package com.lorvirio.alarmmobile.android.feature.garage.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragmentV2Test;
import app.core2.AppHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The garage door screen, opened from the side menu: its Open (or Close) button, confirmed, commands the door on
 * the stand-in, and the screen takes the refreshed list (it arrives on the response thread) and shows the door's new state.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class JalnoLioFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theConfirmedCommandMovesTheDoor() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        // The response store outlives a test in the JVM: the screen starts from the stand-in's door, not an earlier test's list.
        new AppHolder().getAppInstance().removeResponse(GetJalnoLioListResponse.class);
        JalnoLioFragment garage = (JalnoLioFragment) LocksFragmentV2Test.openFromMenu(main, R.string.menu_garage);
        for (int i = 0; i < 50 && response() == null; i++) Launch.settle(100);
        boolean open = status() == 3;
        garage.getView().findViewById(open ? R.id.close_button : R.id.open_button).performClick();
        LocksFragmentV2Test.inDialog(main, main.getString(R.string.garage_doors_dialog_confirmation_button_positive)).performClick();
        for (int i = 0; i < 20; i++) Launch.settle(100);
        GetJalnoLioListResponse asked = response();
        garage.doRefresh();
        for (int i = 0; i < 50 && response() == asked; i++) Launch.settle(100);
        assertEquals(open ? 2 : 3, status());
        // The screen shows the refreshed door in the state asked for: under way while this application polls it, else
        // reached (the poll repository's holder keeps the JVM's first application's repository, so that hangs on test order).
        for (int i = 0; i < 50 && !java.util.Arrays.asList(main.getString(open ? R.string.closing : R.string.opening), main.getString(open ? R.string.closed
                : R.string.open_status)).contains(((TextView) garage.getView().findViewById(R.id.garage_doors_state_state)).getText().toString()); i++) {
            Launch.settle(100);
        }
        String shown = ((TextView) garage.getView().findViewById(R.id.garage_doors_state_state)).getText().toString();
        assertTrue(shown, open ? shown.equals(main.getString(R.string.closing)) || shown.equals(main.getString(R.string.closed))
                : shown.equals(main.getString(R.string.opening)) || shown.equals(main.getString(R.string.open_status)));
    }

    private static GetJalnoLioListResponse response() {
        return new AppHolder().getAppInstance().getResponse(GetJalnoLioListResponse.class);
    }

    private static int status() {
        return response().getJalnoLioList().get(0).getGarageDoorStatus();
    }
}
