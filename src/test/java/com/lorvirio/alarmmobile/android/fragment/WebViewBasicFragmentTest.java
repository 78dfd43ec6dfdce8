/*
 * Covers the My Dealer web page and the download file-name helper. The first test signs in, opens
 * the drawer and clicks My Dealer. It then polls the fragment manager until a
 * DealerPageWebViewFragment has a web view with a loaded URL, and expects that URL to lie under
 * the local server's /web/ path. The second test calls the Kotlin helper directly, with no
 * activity, and checks the name it takes from a Content-Disposition header.
 */
package com.lorvirio.alarmmobile.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import app.webview.download.WebViewHelpersKt;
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
 * The menu's My Dealer opens its web page screen, which asks the stand-in for the page's URL (GetWebViewUrl) and
 * loads the URL of the reply.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WebViewBasicFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void myDealerLoadsTheUrlOfTheReply() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        // The drawer is opened before the search so the menu list is attached and can be laid out.
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View list = main.findViewById(R.id.feature_menu_recycler_view);
        View entry = null;
        for (int i = 0; i < 100 && entry == null; i++) {
            Launch.settle(100);
            MenuFragmentTest.layOutAll(list);
            entry = MenuFragmentTest.withText(list, main.getString(R.string.my_dealer_title));
        }
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        String url = null;
        // The fragment appears before its web view exists, and the URL comes only after the reply,
        // so each round checks every fragment again until a load is seen or 100 rounds pass.
        for (int i = 0; i < 100 && url == null; i++) {
            Launch.settle(100);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // The web view field is null until the fragment builds its view, so it is tested
                // first.
                if (fragment instanceof DealerPageWebViewFragment && ((DealerPageWebViewFragment) fragment).webView != null) {
                    // getLastLoadedUrl stays null until loadUrl is called, which keeps the loop
                    // running while no page has loaded.
                    url = shadowOf(((DealerPageWebViewFragment) fragment).webView).getLastLoadedUrl();
                }
            }
        }
        assertNotNull("My Dealer loaded no page", url);
        // The expected prefix is the base address from ensureStarted followed by "/web/", so the
        // page must come from the local server and not from elsewhere.
        assertTrue(url, url.startsWith(LocalServer.ensureStarted() + "/web/"));
    }

    @Test
    public void downloadKeepsTheQuotedFileName() {
        // The URL path "get" has no file extension, so "report.pdf" can only come from the
        // header's filename parameter with its surrounding quotes removed.
        assertEquals("report.pdf", WebViewHelpersKt.guessFileName("https://example.com/get", "attachment; filename=\"report.pdf\"", "application/pdf"));
    }
}
