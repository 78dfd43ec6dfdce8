/*
 * Signs in against the local server, opens the side drawer, finds the Billing entry, clicks it and
 * waits until some view shows "$49.99". Both waits poll the same way. Each round settles the main
 * looper for 100 ms and then searches again. The menu wait also lays the list out in each round,
 * so the RecyclerView has views for entries below a normal screen height. The menu wait gives up
 * after 100 rounds and the amount wait after 50, and then the test fails.
 */
package com.lorvirio.alarmmobile.android.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The side menu's Billing opens the billing summary, which shows the stand-in's balance due. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class BillingSummaryFragmentTest {
    /**
     * As a JUnit rule, the server is set up and torn down around each test.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void billingShowsTheBalanceDue() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        RecyclerView menu = main.findViewById(R.id.feature_menu_recycler_view);
        // Passing false opens the drawer without animation, so no animation frames have to pass
        // before the menu is searched.
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View entry = null;
        for (int i = 0; i < 100 && entry == null; i++) {
            Launch.settle(100);
            // layOutAll measures the list 400 wide and up to 4000 tall, so entries a real screen
            // would scroll past still get bound views for withText to find.
            MenuFragmentTest.layOutAll(menu);
            entry = MenuFragmentTest.withText(menu, main.getString(R.string.billing_title));
        }
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        List<String> texts = Launch.texts(main);
        // The summary fills in after its reply arrives, so the texts are read again after each
        // settle until the amount appears or 50 rounds pass.
        for (int i = 0; i < 50 && !texts.contains("$49.99"); i++) {
            Launch.settle(100);
            texts = Launch.texts(main);
        }
        assertTrue(texts.toString(), texts.contains("$49.99"));
    }
}
