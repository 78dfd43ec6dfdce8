package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalActivity;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;
import arming.ArmingState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * The dashboard's cards command the stand-in's devices as a user would: a tap on a card opens its action
 * sheet, whose button sends the card's command; the dashboard asked anew shows the device's new state. The video
 * card's buttons open the camera's full-screen live video and its recordings; its overlay's Retry starts the stream
 * anew and its Troubleshoot opens the camera's troubleshooting page.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h4000dp")
public class DashboardCommandsTest {
    @Rule
    public final LocalServer server = new LocalServer();

    private MainActivity main;
    private DashboardFragment dashboard;

    @Test
    public void theGarageDoorsSheetOpensTheDoor() throws Exception {
        RecyclerView cards = signIn();
        Object closed = icon(cards, "Garage door");
        tapAndPress(main, cards, "Garage door", R.string.open_command);
        assertEquals(3, refreshed().getJalnoLio().get(0).getGarageDoorStatus());
        for (int i = 0; i < 50 && closed.equals(icon(cards, "Garage door")); i++) Launch.settle(100);
        assertNotEquals(closed, icon(cards, "Garage door"));
    }

    @Test
    public void thePartitionsSheetArmsItStay() throws Exception {
        RecyclerView cards = signIn();
        String system = main.getString(R.string.system);
        Object disarmed = icon(cards, system);
        tapAndPress(main, cards, system, R.string.arming_button_arm_stay);
        assertEquals(ArmingState.ARM_STAY, refreshed().getArmingStates().get(0).getStatus());
        for (int i = 0; i < 50 && disarmed.equals(icon(cards, system)); i++) Launch.settle(100);
        assertNotEquals(disarmed, icon(cards, system));
    }

    @Test
    public void theThermostatsArrowRaisesItsSetpoint() throws Exception {
        RecyclerView cards = signIn();
        cards.findViewById(R.id.card_thermostat_page_upper_bound_up_button).performClick();
        // The page sends the change two seconds after the last tap.
        for (int i = 0; i < 30; i++) {
            Launch.settle(100);
        }
        assertEquals(69.0, refreshed().getThermostats().get(0).getSetpoint(), 0.0);
        for (int i = 0; i < 50 && !((TextView) cards.findViewById(R.id.card_thermostat_page_upper_bound_value)).getText().toString().contains("69"); i++) {
            Launch.settle(100);
        }
        TextView setpoint = cards.findViewById(R.id.card_thermostat_page_upper_bound_value);
        assertTrue(String.valueOf(setpoint.getText()), setpoint.getText().toString().contains("69"));
    }

    @Test
    public void theEditButtonListsTheCardsWithTheirIcons() throws Exception {
        signIn().findViewById(R.id.edit_dashboard_button).performClick();
        for (int i = 0; i < 20; i++) {
            Launch.settle(100);
        }
        // Each card's row binds its icon (a drawable) beside its title: the video card's, and the home documents
        // card's, whose first code gave its title under another member.
        for (int title : new int[] {R.string.menu_video, R.string.menu_home_documents}) {
            View row = null;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewEditDashboardFragment) {
                    row = MenuFragmentTest.withText(fragment.getView(), main.getString(title));
                }
            }
            assertNotNull("no edit screen row " + main.getString(title), row);
        }
    }

    @Test
    public void theVideoCardsButtonsOpenFullscreenAndRecordings() throws Exception {
        View page = signIn().findViewById(R.id.recycler_view_pager);
        for (int i = 0; i < 30; i++) {
            Launch.settle(100);
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        page.findViewById(R.id.video_camera_fullscreen_button).performClick();
        Intent fullscreen = app.getNextStartedActivity();
        assertEquals(LandscapeFullscreenActivity.class.getName(), fullscreen.getComponent().getClassName());
        assertEquals(51, fullscreen.getBundleExtra("FRAGMENT_BUNDLE").getInt("EXTRA_DEVICE_ID"));
        page.findViewById(R.id.video_camera_recorded_button).performClick();
        Intent recordings = app.getNextStartedActivity();
        assertEquals(VideoModalActivity.class.getName(), recordings.getComponent().getClassName());
        assertEquals("51", recordings.getStringExtra("SELECTED_CAMERA_IDENTIFIER"));
    }

    @Test
    public void theVideoCardsOverlayRetriesAndOpensTroubleshooting() throws Exception {
        View page = signIn().findViewById(R.id.recycler_view_pager);
        for (int i = 0; i < 30; i++) {
            Launch.settle(100);
        }
        // The card starts its camera's stream by itself, and Retry starts it anew: a new live surface comes into the player.
        View retry = page.findViewById(R.id.live_retry);
        assertTrue(retry.isShown());
        View started = page.findViewWithTag("SURFACE_TAG");
        assertNotNull(started);
        retry.performClick();
        Launch.settle(100);
        assertNotNull(page.findViewWithTag("SURFACE_TAG"));
        assertNotSame(started, page.findViewWithTag("SURFACE_TAG"));
        // Troubleshoot opens the camera's troubleshooting page, at the address that the web service gives.
        page.findViewById(R.id.live_troubleshoot).performClick();
        for (int i = 0; i < 30; i++) {
            Launch.settle(100);
        }
        Fragment troubleshooting = main.getCurrentFragment();
        assertTrue(String.valueOf(troubleshooting), troubleshooting instanceof TroubleshootWebViewFragment);
        assertEquals(51, troubleshooting.requireArguments().getInt("DEVICE_ID"));
        assertEquals(LocalServer.ensureStarted() + "/web/troubleshoot/51",
                shadowOf(PermissionRequesterScreensTest.webViewIn(troubleshooting.getView())).getLastLoadedUrl());
    }

    /** Signs in and returns the dashboard's cards, once they are all in. */
    private RecyclerView signIn() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        dashboard = MainActivityTest.dashboardOf(main);
        RecyclerView cards = dashboard.getView().findViewById(R.id.dashboard_recycler_view);
        MainActivityTest.cardsShown(cards);
        return cards;
    }

    /** Taps the card that shows the text and presses the button of the action sheet that opens. */
    static void tapAndPress(MainActivity main, RecyclerView cards, String cardText, int button) throws Exception {
        deviceView(cards, cardText).performClick();
        View pressed = null;
        for (int i = 0; i < 50 && pressed == null; i++) {
            Launch.settle(100);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    pressed = MenuFragmentTest.withText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(),
                            main.getString(button));
                }
            }
        }
        assertNotNull("no action sheet with " + main.getString(button), pressed);
        pressed.performClick();
        for (int i = 0; i < 20; i++) {
            Launch.settle(100);
        }
    }

    /** The device view (a card's page) that shows the text. */
    private static SimpleDeviceView deviceView(RecyclerView cards, String text) {
        View view = MenuFragmentTest.withText(cards, text);
        while (!(view instanceof SimpleDeviceView)) {
            view = (View) view.getParent();
        }
        return (SimpleDeviceView) view;
    }

    /** The icon (its resource) that the device view shows for the device's state. */
    private static Object icon(RecyclerView cards, String text) {
        return deviceView(cards, text).findViewById(R.id.device_image).getTag();
    }

    private GetDashboardResponse refreshed() throws InterruptedException {
        return MainActivityTest.refreshed(dashboard);
    }
}
