/*
 * Drives the lights feature end to end under the LocalServer rule: it logs in, opens the drawer,
 * finds the Lights menu entry and clicks it, waits for the light list, presses an Off button,
 * refreshes the lights screen, and then refreshes the dashboard to read the light's state from the
 * response the app keeps. Each wait is a bounded loop of Launch.settle calls that stops as soon as
 * its condition holds. A screen that never appears therefore ends in a failed assertion, not a
 * hang.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivityTest;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The side menu's Lights opens the lights screen, under its title, which lists the lights of the stand-in's feature-screen group; a
 * light's Off button turns it off on the stand-in; pulled to refresh, the screen reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LightsFragmentTest {
    /**
     * JUnit runs this rule around the test method, so the server is up from login through every
     * wait below.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void lightsScreenListsTheLightsAndALightsButtonCommandsIt() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        RecyclerView menu = main.findViewById(R.id.feature_menu_recycler_view);
        // The drawer opens without animation (the false argument), so the menu list can be laid
        // out at once rather than after a transition.
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View entry = null;
        // Menu entries arrive asynchronously, so each round lays out the list again and searches
        // it. There are up to 100 rounds of settle(100), and the loop stops as soon as the entry's
        // text is found.
        for (int i = 0; i < 100 && entry == null; i++) {
            Launch.settle(100);
            MenuFragmentTest.layOutAll(menu);
            entry = MenuFragmentTest.withText(menu, main.getString(R.string.menu_lights));
        }
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        // The text match may be an inner view, so the parent walk just above climbs to the first
        // ancestor with a click listener, and that ancestor is the view clicked here.
        entry.performClick();
        View off = null;
        // Waits up to 50 rounds for the Off button, found by the accessibility description built
        // from the light's name; finding it also shows that the list has loaded.
        for (int i = 0; i < 50 && off == null; i++) {
            Launch.settle(100);
            off = MainActivityTest.withDescription(main.getWindow().getDecorView(),
                    main.getString(R.string.accessibility_light_switch_off_button, "Porch light"));
        }
        // The visible texts are collected once and used as the message of each assertion, so a
        // failure prints what the screen showed.
        List<String> texts = Launch.texts(main);
        assertNotNull(texts.toString(), off);
        assertTrue(texts.toString(), texts.contains("Kitchen light"));
        // The action bar title must equal the menu entry's own label.
        assertEquals(main.getString(R.string.menu_lights), main.getSupportActionBar().getTitle().toString());

        // The porch light (on in the seed): its Off button turns it off on the stand-in, as the dashboard, pulled to
        // refresh, shows.
        off.performClick();
        // A fixed wait lets the command go out. Its effect is checked only later, through the
        // dashboard response.
        Launch.settle(1000);
        // Pulled to refresh, the lights screen asks for its list anew, whose reply ends the spinner.
        LightsFragment lights = null;
        // The lights fragment is found among the manager's fragments so that its refresh can be
        // called directly, as a pull gesture would.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LightsFragment) lights = (LightsFragment) fragment;
        }
        lights.onRefresh();
        // isRefreshing turns false once the reply ends the spinner; the loop allows up to 50
        // rounds before the assertion checks it.
        for (int i = 0; i < 50 && lights.getRefreshLayout().isRefreshing(); i++) Launch.settle(100);
        assertFalse(lights.getRefreshLayout().isRefreshing());
        // Back on the dashboard, its own refresh is triggered, because the light's new state is
        // read from the kept GetDashboardResponse and not from the lights list.
        main.showHome();
        Launch.settle(200);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardFragment) ((DashboardFragment) fragment).onRefresh();
        }
        // Starts true so the loop runs. Each round re-reads the kept dashboard response and takes
        // the on-state of light 21. The loop stops once that reads false, or after 100 rounds.
        boolean porchOn = true;
        for (int i = 0; i < 100 && porchOn; i++) {
            Launch.settle(100);
            for (LightItem light : new AppHolder().getAppInstance().getResponse(GetDashboardResponse.class).getLights()) {
                if (light.getLightId() == 21) porchOn = light.getLightOnState();
            }
        }
        assertFalse(porchOn);
    }
}
