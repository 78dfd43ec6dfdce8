package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The login screen's account web view loads the server's URL.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AlarmWebViewActivityTest {
    @Test
    public void loadsTheAccountPage() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlarmWebViewActivity activity = Robolectric.buildActivity(AlarmWebViewActivity.class,
                new LoginIntentBuilder(login).createAccountWebViewIntent()).setup().get();
        WebView webView = activity.findViewById(ViewIds.web_view);
        assertEquals(AlarmMobileSettings.getClassPathUrl(), shadowOf(webView).getLastLoadedUrl());
    }
}
