package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import app.ambient.data2.SessionManager2;
import app.session3.SessionClient;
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
 * The menu's Alarm Mode Settings opens the account's alarm mode settings, which show the system's name and address
 * and its location sharing from the stand-in's GetAlarmModeSettings reply, asked for with the sign-in's session token; its
 * sharing toggle is stored on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AlarmModeAccountSettingsFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void showsTheSettingsOfTheReplyAndStoresTheToggle() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        TextView name = open(main);
        assertEquals("Home", name.getText().toString());
        // The screen's request client (SessionClient) sends the session token of the sign-in, not "NULL".
        assertEquals(new SessionManager2().getRawSessionToken(), new SessionClient().getRawSessionToken());
        assertEquals("12 Elm Street, Springfield", ((TextView) main.findViewById(R.id.system_address)).getText().toString());
        assertTrue(((CompoundButton) main.findViewById(R.id.location_share_switch)).isChecked());

        // The sharing row's toggle sends the update; the screen opened anew shows what the stand-in stored.
        main.findViewById(R.id.location_sharing_row).performClick();
        Launch.settle(1000);
        main.onBackPressed();
        Launch.settle(1000);
        open(main);
        assertFalse(((CompoundButton) main.findViewById(R.id.location_share_switch)).isChecked());
    }

    /** Opens Alarm Mode Settings from the drawer's menu and returns its system name, once the reply shows. */
    private static TextView open(MainActivity main) throws Exception {
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View list = main.findViewById(R.id.feature_menu_recycler_view);
        View entry = null;
        for (int i = 0; i < 100 && entry == null; i++) {
            Launch.settle(100);
            MenuFragmentTest.layOutAll(list);
            entry = MenuFragmentTest.withText(list, main.getString(R.string.menu_alarm_mode_settings));
        }
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        TextView name = null;
        for (int i = 0; i < 100 && (name == null || !"Home".contentEquals(name.getText())); i++) {
            Launch.settle(100);
            name = main.findViewById(R.id.system_name);
        }
        return name;
    }
}
