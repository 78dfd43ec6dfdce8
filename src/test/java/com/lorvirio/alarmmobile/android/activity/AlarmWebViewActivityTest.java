/*
 * Opens AlarmWebViewActivity with the account web view intent that LoginIntentBuilder makes from a
 * live login screen. The first test compares the web view's last loaded URL with
 * AlarmMobileSettings.getClassPathUrl. The second sets a session token and starts a page with
 * AppAction=1 through the shadow's WebViewClient. It then destroys the activity and reads the
 * token back.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import app.ambient.data2.SessionManager2;
import app.resources2.AlarmMobileSettings;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginIntentBuilder;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The login screen's account web view loads the server's URL, and a page's close action keeps the session.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AlarmWebViewActivityTest {
    @Test
    public void loadsTheAccountPage() throws Exception {
        FakeAndroidKeyStore.install();
        // A login activity is built first because LoginIntentBuilder takes it to create the web
        // view intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlarmWebViewActivity activity = Robolectric.buildActivity(AlarmWebViewActivity.class,
                new LoginIntentBuilder(login).createAccountWebViewIntent()).setup().get();
        WebView webView = activity.findViewById(ViewIds.web_view);
        // The shadow records the URL handed to the web view; no page is fetched.
        assertEquals(AlarmMobileSettings.getClassPathUrl(), shadowOf(webView).getLastLoadedUrl());
    }

    /** A page that closes the web view (AppAction=1) keeps the session when the screen goes. */
    @Test
    public void theCloseActionKeepsTheSession() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityController<AlarmWebViewActivity> controller = Robolectric.buildActivity(AlarmWebViewActivity.class,
                new LoginIntentBuilder(login).createAccountWebViewIntent()).setup();
        WebView webView = controller.get().findViewById(ViewIds.web_view);
        // The token is set after setup, so any later change to it can come only from the page
        // action or the teardown.
        new SessionManager2().setSessionToken("kept-token");
        // This calls the activity's own client directly, as a navigation would.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://example.com/done?AppAction=1", null);
        // Runs the rest of the activity lifecycle through destroy. A new SessionManager2 then
        // reads the token, so the check does not rest on the instance that set it.
        controller.destroy();
        assertEquals("kept-token", new SessionManager2().getRawSessionToken());
    }
}
