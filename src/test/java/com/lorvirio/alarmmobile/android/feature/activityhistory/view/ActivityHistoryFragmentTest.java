package com.lorvirio.alarmmobile.android.feature.activityhistory.view;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.core.view.GravityCompat;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * After sign-in, the main screen's history (MainActivity.showHistory, in its end drawer) is the activity timeline,
 * loaded from the stand-in (GetEventHistoryV2): the seed's events of one day stand in one card, which a tap opens into
 * their rows, and the next page brings the day before.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ActivityHistoryFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theHistoryShowsTheSeedsEvents() throws Exception {
        MainActivity main = openHistory();
        View card = null;
        for (int i = 0; i < 100 && card == null; i++) {
            Launch.settle(100);
            card = main.getBinding().fragmentHistory.findViewById(R.id.collapsed);
        }
        assertNotNull(Launch.texts(main).toString(), card);
        card.performClick();
        Launch.settle(100);
        assertNotNull(Launch.texts(main).toString(), MenuFragmentTest.withText(main.getBinding().fragmentHistory, "Front door locked"));
    }

    /** The timeline's end asks for the next page (GetEventHistoryV2 after its last event), whose day it appends. */
    @Test
    public void theHistoryAppendsTheNextPage() throws Exception {
        MainActivity main = openHistory();
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            Launch.settle(100);
            row = MenuFragmentTest.withText(main.getBinding().fragmentHistory, "Back door unlocked");
        }
        assertNotNull(Launch.texts(main).toString(), row);
    }

    private static MainActivity openHistory() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        main.showHistory(false);
        // Robolectric draws no frames, so the drawer's slide never ends: the test opens it at once.
        main.getBinding().drawerLayout.openDrawer(GravityCompat.END, false);
        return main;
    }
}
