package com.lorvirio.alarmmobile.android.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The TV's start against the web service stand-in: its launcher shows the stand-in's sign-in code; once the code's
 * verification page has been opened (as the user's other device would), the TV signs in and opens the live TV screen.
 * A code that the other device refuses, or that expires, offers a new code.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = {"logging2", "presenter"})
public class TvLoginActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theVerifiedCodeSignsInAndOpensTheLiveTvScreen() throws Exception {
        Activity login = launchTv();

        assertEquals(200, Launch.openPage(Launch.tvVerificationUrl(login)));
        Intent next = Launch.awaitStartedActivity(login);

        assertNotNull("the TV did not sign in: " + Launch.texts(login), next);
        assertEquals(LiveTvVideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusedCodeOffersANewOne() throws Exception {
        Activity login = launchTv();

        assertEquals(200, Launch.openPage(Launch.tvVerificationUrl(login) + "&refuse=true"));
        AlertDialog dialog = awaitDialog();

        assertEquals(login.getString(R.string.alert_dialog_request_failed), shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anExpiredCodeOffersANewOne() throws Exception {
        Activity login = launchTv();
        String code = Launch.tvCode(login);

        // Past the code's ten minutes on the presenter's clock, Robolectric's (its package is instrumented).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 11 * 60 * 1000);
        AlertDialog dialog = awaitDialog();
        assertEquals(login.getString(R.string.tv_login_code_expired), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && Launch.tvCode(login).equals(code); i++) {
            Launch.settle(100);
        }

        assertNotEquals("no new code", code, Launch.tvCode(login));
    }

    /** The dialog that the login screen shows within ten seconds (a check of the code runs every five). */
    private static AlertDialog awaitDialog() throws InterruptedException {
        AlertDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Launch.settle(100);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        assertNotNull("no dialog offered a new code", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Starts the TV's launcher as the TV would, and waits for the code that it shows. */
    private static Activity launchTv() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = Launch.tvLauncher(app);
        assertEquals(TvLoginActivity.class.getName(), launcher.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(TvLoginActivity.class, launcher).setup().get();
        for (int i = 0; i < 100 && Launch.tvCode(login).isEmpty(); i++) {
            Launch.settle(100);
        }
        assertEquals(Launch.texts(login).toString(), 6, Launch.tvCode(login).length());
        return login;
    }
}
