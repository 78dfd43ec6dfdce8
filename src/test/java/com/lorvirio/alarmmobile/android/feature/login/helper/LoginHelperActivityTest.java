/*
 * Covers the login helper in two tests. The first clicks the login screen's help link, takes the
 * intent Robolectric recorded as the next started activity, and builds LoginHelperActivity from
 * that intent to check which fragment fills its container. The second builds the helper directly
 * and calls its presenter with an account-recovery request and a null listener, then looks for the
 * error text in the window. ShadowLooper.idleMainLooper runs posted main-thread work, such as
 * fragment transactions, before each lookup.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.fragment.LoginHelperFragment;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;
import login.request2.AccountRecoveryRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The login screen's help link opens the login helper, which shows its strategy's fragment. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LoginHelperActivityTest {
    @Test
    public void loginHelpClickOpensTheHelperWithItsFragment() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().loginHelp.performClick();
        // Robolectric records the started intent instead of launching it; the intent is checked
        // here and reused below, so the helper gets exactly the extras the login screen set.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginHelperActivity.class.getName(), next.getComponent().getClassName());

        LoginHelperActivity helper = Robolectric.buildActivity(LoginHelperActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The container id comes from the helper itself, so the check follows whatever container
        // the activity uses.
        assertTrue(helper.getSupportFragmentManager().findFragmentById(helper.getFragmentContainerId())
                instanceof LoginHelperFragment);
    }

    /** A failed recovery request is reported as the login presenter reports it: the error message shows. */
    @Test
    public void aFailedRequestShowsTheErrorMessage() throws Exception {
        FakeAndroidKeyStore.install();
        LoginHelperActivity helper = Robolectric.buildActivity(LoginHelperActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LoginHelperFragment fragment = (LoginHelperFragment) helper.getSupportFragmentManager()
                .findFragmentById(helper.getFragmentContainerId());
        ((AlarmPresenterImpl<?, ?>) fragment.getPresenter())
                .showDialogWithListener(new AccountRecoveryRequest("user", "en-US"), null);
        ShadowLooper.idleMainLooper();
        // The error text is searched across the whole decor view, so it is found wherever the
        // activity places it.
        assertNotNull(MenuFragmentTest.withText(helper.getWindow().getDecorView(), "Login helper snack bar error"));
    }
}
