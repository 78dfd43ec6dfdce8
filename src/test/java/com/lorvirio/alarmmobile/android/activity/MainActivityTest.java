package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Signing in on the login screen against the web service stand-in (its seed, stubs/standin/seed.txt):
 * the right password opens the main screen, whose dashboard loads the seed's partition and devices;
 * a wrong one leaves the login screen showing the reply's message.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class MainActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void signInLoadsTheSeedsSystemForTheDashboard() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Activity next = Launch.logIn(login, "demo", "demo-password");

        assertEquals(Launch.texts(next).toString(), MainActivity.class, next.getClass());
        assertTrue(login.isFinishing());
        // The dashboard's request goes out as the main screen resumes; its reply is parsed and kept off
        // the main thread.
        AlarmAppContract app = new AppHolder().getAppInstance();
        GetDashboardResponse dashboard = null;
        for (int i = 0; i < 100 && dashboard == null; i++) {
            Thread.sleep(100);
            dashboard = app.getResponse(GetDashboardResponse.class);
        }
        assertNotNull("no dashboard was loaded", dashboard);
        assertEquals("House", dashboard.getArmingStates().get(0).getTitle());
        assertEquals(2, dashboard.getLocks().size());
        assertEquals(2, dashboard.getLights().size());
        assertEquals(1, dashboard.getThermostats().size());
        assertEquals(1, dashboard.getJalnoLio().size());
    }

    @Test
    public void wrongPasswordShowsTheRepliesMessage() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertSame(login, Launch.logIn(login, "demo", "wrong"));
        assertEquals("The user name or password is incorrect.",
                String.valueOf(login.getBinding().loginPasswordTextinputlayout.getError()));
    }
}
