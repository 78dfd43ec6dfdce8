package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Signing in on the login screen against the web service stand-in (its seed, stubs/standin/seed.txt):
 * the right password opens the main screen, whose dashboard shows the seed's system; a wrong one
 * leaves the login screen showing the reply's message.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class MainActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void signInShowsTheSeedsSystemOnTheDashboard() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Activity next = Launch.logIn(login, "demo", "demo-password");

        assertEquals(Launch.texts(next).toString(), MainActivity.class, next.getClass());
        assertTrue(login.isFinishing());
        List<String> texts = Launch.texts(next);
        for (String device : new String[] {"House", "Front door", "Porch light", "Hallway", "Garage door"}) {
            assertTrue(device + " is not on the dashboard: " + texts, texts.stream().anyMatch(text -> text.contains(device)));
        }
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
