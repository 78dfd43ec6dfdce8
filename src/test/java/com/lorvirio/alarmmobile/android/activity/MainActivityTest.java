package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import app.ambient.data2.SessionManager2;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Once a login has handed its session token to the session store, the login screen starts the main screen,
 * which sets its toolbar up. The server is a local stand-in: the app's endpoint table points at it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class MainActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void loggedInSessionOpensTheDashboard() throws Exception {
        FakeAndroidKeyStore.install();
        new SessionManager2().setSessionToken("session-token");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Created only: starting it builds the dashboard's cards, and one of them (app.cards.OnDashboardCard)
        // is given by no file.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).create().get();
        assertSame(main.getBinding().getRoot(), ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(main.getSupportActionBar());
    }
}
