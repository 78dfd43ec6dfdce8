package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in on the login screen against the web service stand-in (its seed, stubs/standin/seed.txt):
 * the right password opens the main screen, whose dashboard loads the seed's partition and devices;
 * a wrong one leaves the login screen showing the reply's message. The dashboard shows the seed's
 * devices as cards, and a card's command changes the device on the stand-in, as the dashboard's pull
 * to refresh (which asks for the dashboard anew) shows.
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
    @Config(qualifiers = "w400dp-h2000dp")
    public void dashboardShowsTheDeviceCardsAndACardsCommandChangesItsDevice() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        DashboardFragment dashboard = dashboardOf(main);
        RecyclerView cards = dashboard.getView().findViewById(R.id.dashboard_recycler_view);
        List<String> shown = cardsShown(cards);
        assertEquals("[CardIssuesLayout, CardBusinessHourLayout, CardSecurityLayout, CardVideoLayout, CardLightsLayout, CardThermostatsLayout, "
                + "CardLocksLayout, CardJalnoLioLayout]", shown.subList(0, Math.min(8, shown.size())).toString());
        List<String> texts = Launch.texts(main);
        for (String name : new String[] {"Front porch camera", "Porch light", "Kitchen light", "Hallway", "Front door", "Garage door"}) {
            assertTrue(name + " not in " + texts, texts.contains(name));
        }

        // The kitchen light's row: its on or off button sends the command that turns it the other way.
        String on = main.getString(R.string.accessibility_light_row_on, "Kitchen light");
        String off = main.getString(R.string.accessibility_light_row_off, "Kitchen light");
        View row = withDescription(cards, on, off);
        boolean wasOn = on.contentEquals(row.getContentDescription());
        View button = row.findViewById(wasOn ? R.id.light_row_light_off_button : R.id.light_row_light_on_button);
        button.performClick();
        for (int i = 0; i < 20; i++) {
            Launch.settle(100);
        }
        GetDashboardResponse after = refreshed(dashboard);
        for (LightItem light : after.getLights()) {
            if (light.getLightId() == 22) {
                assertEquals(!wasOn, light.getLightOnState());
            }
        }
        // The row shows the light's new state: the pressed button.
        for (int i = 0; i < 50 && shadowOf(button.getBackground()).getCreatedFromResId()
                != (wasOn ? R.drawable.background_lights_off_button_pressed : R.drawable.background_lights_on_button_pressed); i++) {
            Launch.settle(100);
        }
        assertEquals(wasOn ? R.drawable.background_lights_off_button_pressed : R.drawable.background_lights_on_button_pressed,
                shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void aTapOnALockOpensItsActionSheetWhoseCommandChangesTheLock() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        DashboardFragment dashboard = dashboardOf(main);
        RecyclerView cards = dashboard.getView().findViewById(R.id.dashboard_recycler_view);
        cardsShown(cards);

        // The front door (locked in the seed): a tap on its card opens the lock's action sheet.
        DashboardCommandsTest.tapAndPress(main, cards, "Front door", R.string.unlock);
        // The stand-in unlocked it, as the dashboard asked anew shows.
        GetDashboardResponse after = refreshed(dashboard);
        for (LockItem item : after.getLocks()) {
            if (item.getId() == 11) {
                assertEquals(3, item.getState());
            }
        }
    }

    /** Pulls the dashboard to refresh and returns the dashboard reply that the stand-in sends anew. */
    public static GetDashboardResponse refreshed(DashboardFragment dashboard) throws InterruptedException {
        AlarmAppContract app = new AppHolder().getAppInstance();
        GetDashboardResponse before = app.getResponse(GetDashboardResponse.class);
        dashboard.onRefresh();
        GetDashboardResponse after = before;
        for (int i = 0; i < 100 && after == before; i++) {
            Launch.settle(100);
            after = app.getResponse(GetDashboardResponse.class);
        }
        assertTrue("pull to refresh loaded no dashboard", after != before);
        return after;
    }

    /** The main screen's dashboard. */
    public static DashboardFragment dashboardOf(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardFragment) {
                return (DashboardFragment) fragment;
            }
        }
        return null;
    }

    /** The card classes that the dashboard shows, once the garage card (the last of the seed's) is in. */
    static List<String> cardsShown(RecyclerView cards) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("CardJalnoLioLayout"); i++) {
            Launch.settle(100);
            shown.clear();
            for (int card = 0; card < cards.getChildCount(); card++) {
                shown.add(cards.getChildAt(card).getClass().getSimpleName());
            }
        }
        return shown;
    }

    /** The view under root whose content description is one of the given texts. */
    public static View withDescription(View root, String... descriptions) {
        for (String description : descriptions) {
            if (description.contentEquals(String.valueOf(root.getContentDescription()))) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) root).getChildAt(i), descriptions);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wrongPasswordShowsTheRepliesMessage() throws Exception {
        FakeAndroidKeyStore.install();
        // The login screen forwards a signed-in user: one that an earlier test signed in is signed out.
        ((AlarmMobile) RuntimeEnvironment.getApplication()).getProcessor().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertSame(login, Launch.logIn(login, "demo", "wrong"));
        assertEquals("The user name or password is incorrect.",
                String.valueOf(login.getBinding().loginPasswordTextinputlayout.getError()));
    }
}
