package com.lorvirio.alarmmobile.android.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.ui.AlarmModeAccountSettingsFragment;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.feature.garage.ui.fragment.JalnoLioFragment;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.fragment.ShortcutsFragment;
import com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment.BMXIntercomFragment;
import com.lorvirio.alarmmobile.android.feature.discover.ui.fragment.DiscoverFragment;
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment.ChatbotFragment;
import com.lorvirio.alarmmobile.android.feature.energy.ui.fragment.EnergyUsageFragment;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightsFragment;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragmentV2;
import com.lorvirio.alarmmobile.android.feature.security.view.SecurityFragment;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatsFragment;
import com.lorvirio.alarmmobile.android.feature.tour.TourActivity;
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.VelreTiaMainFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.fragment.ActionSetsFragment;
import com.lorvirio.alarmmobile.android.fragment.AppSettingsFragment;
import com.lorvirio.alarmmobile.android.fragment.BillingSummaryFragment;
import com.lorvirio.alarmmobile.android.fragment.DealerPageWebViewFragment;
import com.lorvirio.alarmmobile.android.fragment.DigitalLockerFragment;
import com.lorvirio.alarmmobile.android.fragment.PasscodeSettingsFragment;
import com.lorvirio.alarmmobile.android.fragment.ReferAFriendFragment;
import com.lorvirio.alarmmobile.android.fragment.SingleActionSetFragment;
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp;
import com.lorvirio.alarmmobile.android.fragment.WebViewAboutFragment;
import com.lorvirio.alarmmobile.android.fragment.WebViewTwitterFragment;
import com.lorvirio.alarmmobile.android.fragment.dialog.WhatsNewDialogFragment;
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioProvisioningFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * After a sign-in through the web service stand-in, the main screen's side menu (MenuFragment in its drawer)
 * shows its entries, and a click on one (App Settings) opens its screen, whose own entries open theirs (the
 * passcode's).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class MenuFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void menuShowsItsEntriesAndAnEntryOpensItsScreen() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View menu = main.getBinding().fragmentMenu;
        TextView appSettings = null;
        for (int i = 0; i < 100 && appSettings == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            layOutAll(main.findViewById(R.id.feature_menu_recycler_view));
            appSettings = withText(menu, main.getString(R.string.menu_app_settings));
        }
        assertNotNull(Launch.texts(main).toString(), appSettings);
        assertNotNull(withText(menu, main.getString(R.string.menu_video)));
        assertNotNull(withText(menu, main.getString(R.string.menu_security)));
        View entry = appSettings;
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        settle(main, AppSettingsFragment.class);

        List<String> texts = Launch.texts(main);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.settings_shortcuts)));
        TextView passcode = withText(main.getWindow().getDecorView(),
                main.getString(R.string.menu_passcode), main.getString(R.string.menu_passcode_and_biometrics));
        assertNotNull(texts.toString(), passcode);
        ((View) passcode.getParent()).performClick();
        settle(main, PasscodeSettingsFragment.class);
    }

    /**
     * Each entry that the menu shows for the seed's account, clicked in turn from the drawer, opens its screen (a
     * screen in the main frame, a dialog or an activity); the dashboard returns between entries.
     */
    @Test
    public void eachShownEntryOpensItsScreen() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        Map<Integer, Class<?>> screens = new HashMap<>();
        screens.put(R.string.menu_security, SecurityFragment.class);
        screens.put(R.string.menu_lights, LightsFragment.class);
        screens.put(R.string.menu_audio, AudioProvisioningFragment.class);
        screens.put(R.string.digital_locker, DigitalLockerFragment.class);
        screens.put(R.string.cs_settings, VelreTiaMainFragment.class);
        screens.put(R.string.menu_alarm_mode_settings, AlarmModeAccountSettingsFragment.class);
        screens.put(R.string.menu_app_settings, AppSettingsFragment.class);
        screens.put(R.string.menu_whats_new, WhatsNewDialogFragment.class);
        screens.put(R.string.menu_app_tour, TourActivity.class);
        screens.put(R.string.menu_review, AlarmDialogFragmentNew.class);
        screens.put(R.string.menu_refer_a_friend, ReferAFriendFragment.class);
        screens.put(R.string.menu_logout, AlarmDialogFragmentNew.class);
        screens.put(R.string.menu_alternate_home, DashboardFragment.class);
        screens.put(R.string.menu_locks, LocksFragmentV2.class);
        screens.put(R.string.menu_garage, JalnoLioFragment.class);
        screens.put(R.string.menu_thermostats, ThermostatsFragment.class);
        screens.put(R.string.billing_title, BillingSummaryFragment.class);
        screens.put(R.string.my_dealer_title, DealerPageWebViewFragment.class);
        screens.put(R.string.menu_support, EmberWebViewFragment.class);
        screens.put(R.string.menu_wifi, EmberWebViewFragment.class);
        screens.put(R.string.menu_twitter, WebViewTwitterFragment.class);
        screens.put(R.string.menu_about, WebViewAboutFragment.class);
        screens.put(R.string.menu_video, VideoFragmentMvp.class);
        screens.put(R.string.action_set_title, ActionSetsFragment.class);
        screens.put(R.string.nav_discover, DiscoverFragment.class);
        screens.put(R.string.intercom_title, BMXIntercomFragment.class);
        screens.put(R.string.menu_energy, EnergyUsageFragment.class);
        screens.put(R.string.menu_help_assistant_header, ChatbotFragment.class);
        Map<String, Integer> byName = new HashMap<>();
        for (int id : screens.keySet()) byName.put(main.getString(id), id);

        RecyclerView list = main.findViewById(R.id.feature_menu_recycler_view);
        // Frames come as the clock moves, not at once: Discover's loading spinner turns until its feed
        // comes, and would keep an idle of the main looper from ending.
        ShadowChoreographer.setPaused(true);
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) Launch.settle(100);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
            list.scrollToPosition(position);
            Launch.settle(100);
            layOutAll(list);
            View entry = list.findViewHolderForAdapterPosition(position).itemView;
            TextView title = firstText(entry);
            if (title == null) {
                continue;   // the section's spacer
            }
            Integer id = byName.get(title.getText().toString());
            assertNotNull("unexpected entry " + title.getText(), id);
            shown.add(id);
            while (!entry.hasOnClickListeners()) entry = ((ViewGroup) entry).getChildAt(0);
            entry.performClick();
            assertTrue(title.getText() + " opened no " + screens.get(id).getSimpleName(), opened(main, screens.get(id)));
            if (id == R.string.menu_video || id == R.string.menu_thermostats) {
                // The seed's camera (Video) and thermostat (Thermostats) show under their names, and no empty view.
                String name = id == R.string.menu_video ? "Front porch camera" : "Hallway";
                View screen = main.getSupportFragmentManager().findFragmentById(main.getFragmentContainerId()).getView();
                for (int i = 0; i < 50 && withText(screen, name) == null; i++) Launch.settle(100);
                assertNotNull(Launch.texts(main).toString(), withText(screen, name));
                View empty = screen.findViewById(id == R.string.menu_video
                        ? R.id.video_live_root_view_no_cameras_text : R.id.thermostats_no_thermostats_found_text);
                assertTrue(Launch.texts(main).toString(), !empty.isShown());
            }
            if (id == R.string.nav_discover) {
                // Discover's feed comes from its micro-API, which the sign-in routes to the stand-in: the seed's sections
                // show, with their articles' cards.
                List<String> feed = new java.util.ArrayList<>();
                for (int i = 0; i < 50 && !feed.contains("Add a video doorbell"); i++) {
                    Launch.settle(100);
                    feed.clear();
                    composeTexts(main.getWindow().getDecorView(), feed);
                }
                assertTrue(feed.toString(), feed.containsAll(java.util.Arrays.asList("SECURITY TIPS", "NEW FOR YOUR HOME", "Add a video doorbell")));
            }
            if (id == R.string.menu_energy) {
                // Energy lists the stand-in's meter and shows its usage graph, the picture of the stand-in's reply.
                ImageView graph = main.findViewById(R.id.energy_usage_graph);
                for (int i = 0; i < 50 && graph.getDrawable() == null; i++) Launch.settle(100);
                assertNotNull(Launch.texts(main).toString(), withText(main.getWindow().getDecorView(), "Whole home"));
                assertTrue(String.valueOf(graph.getDrawable()), graph.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            }
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            main.showHome();
            Launch.settle(200);
        }
        assertEquals(byName.values().stream().sorted().collect(java.util.stream.Collectors.toList()).toString(),
                new HashSet<>(byName.values()), shown);
    }

    /**
     * Scenes opens the list of the signed-in customer's scenes, which the screen asks the stand-in for under the
     * selected customer's id (a screen asks for nothing without one). A scene's Run runs it on the stand-in (the seed's
     * scene locks the back door), and the screen goes back to the list.
     */
    @Test
    public void scenesListsTheCustomersScenesAndRunsOne() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        openFromMenu(main, R.string.action_set_title);
        settle(main, ActionSetsFragment.class);
        List<String> texts = Launch.texts(main);
        for (int i = 0; i < 50 && !texts.contains("Good night"); i++) {
            Launch.settle(100);
            texts = Launch.texts(main);
        }
        assertTrue(texts.toString(), texts.contains("Good night"));

        View scene = withText(main.getWindow().getDecorView(), "Good night");
        while (!scene.hasOnClickListeners()) scene = (View) scene.getParent();
        scene.performClick();
        settle(main, SingleActionSetFragment.class);
        View run = main.findViewById(R.id.confirm_button);
        assertTrue(run.isEnabled());
        run.performClick();
        settle(main, ActionSetsFragment.class);
        assertTrue(Launch.texts(main).contains("Good night"));
        // The stand-in locked the back door, as the dashboard, pulled to refresh, shows.
        main.showHome();
        Launch.settle(200);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardFragment) ((DashboardFragment) fragment).onRefresh();
        }
        GetDashboardResponse dashboard = null;
        for (int i = 0; i < 100 && (dashboard == null || dashboard.getLocks().get(1).getState() != 2); i++) {
            Launch.settle(100);
            dashboard = new AppHolder().getAppInstance().getResponse(GetDashboardResponse.class);
        }
        assertEquals(2, dashboard.getLocks().get(1).getState());
    }

    /**
     * App Settings' Shortcuts lists the shortcuts of the system's devices, from the dashboard that it asks the stand-in
     * for. The screen loads only with the device's Google account, whose name the app takes for its session token (else
     * it asks for the passcode).
     */
    @Test
    public void shortcutsListTheSystemsDevices() throws Exception {
        FakeAndroidKeyStore.install();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("demo-session", "com.google"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        openFromMenu(main, R.string.menu_app_settings);
        settle(main, AppSettingsFragment.class);
        ((View) withText(main.getWindow().getDecorView(), main.getString(R.string.settings_shortcuts)).getParent()).performClick();
        settle(main, ShortcutsFragment.class);
        String camera = String.format(main.getString(R.string.shortcuts_play), "Front porch camera");
        List<String> texts = Launch.texts(main);
        for (int i = 0; i < 50 && !texts.contains(camera); i++) {
            Launch.settle(100);
            texts = Launch.texts(main);
        }
        assertTrue(texts.toString(), texts.contains(camera));
    }

    /** Opens the drawer and clicks the menu's entry of the title. */
    public static void openFromMenu(MainActivity main, int title) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.feature_menu_recycler_view);
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View entry = null;
        for (int i = 0; i < 100 && entry == null; i++) {
            Launch.settle(100);
            layOutAll(list);
            entry = withText(list, main.getString(title));
        }
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
    }

    /**
     * The texts that the Compose views under the view show (their semantics), in tree order. Compose lays changed
     * content out when the view draws, which Robolectric's views don't (a LazyRow composes its items only then):
     * each is laid out first, as Compose's test rule does.
     */
    static void composeTexts(View view, List<String> out) {
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            ((androidx.compose.ui.node.RootForTest) view).measureAndLayoutForTest();
            composeTexts(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            composeTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void composeTexts(androidx.compose.ui.semantics.SemanticsNode node, List<String> out) {
        List<androidx.compose.ui.text.AnnotatedString> texts = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(
                node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (androidx.compose.ui.text.AnnotatedString text : texts) out.add(text.getText());
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) composeTexts(child, out);
    }

    /** Runs the main looper until a screen (fragment or dialog) of the class shows, or an activity of it starts. */
    static boolean opened(MainActivity main, Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Launch.settle(100);
            android.content.Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(screen.getName())) return true;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(fragment) && fragment.isAdded()) return true;
            }
        }
        return false;
    }

    /** Lays the list out at a height that holds all its entries, so that each has its view. */
    public static void layOutAll(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The first text view under the view that shows a text. */
    static TextView firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the main looper until the screen shown is of the given class. */
    static void settle(MainActivity main, Class<? extends Fragment> screen) throws InterruptedException {
        Fragment shown = null;
        for (int i = 0; i < 50 && !screen.isInstance(shown); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = main.getSupportFragmentManager().findFragmentById(main.getFragmentContainerId());
        }
        assertTrue(screen.getSimpleName() + " not shown but " + shown, screen.isInstance(shown));
    }

    /** The visible text view under root that shows one of the texts. */
    public static TextView withText(View root, String... texts) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            for (String text : texts) {
                if (text.contentEquals(((TextView) root).getText())) {
                    return (TextView) root;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
