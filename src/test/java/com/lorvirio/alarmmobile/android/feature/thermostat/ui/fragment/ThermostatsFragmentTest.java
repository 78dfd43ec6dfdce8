/*
 * Logs in against the local server and waits for the dashboard's thermostat card, then opens the
 * Thermostats screen from its mode glyph and sets Cool through the mode dialog. It then returns to
 * the dashboard and refreshes it. Each wait is a bounded loop of Launch.settle(100) calls that
 * ends early once its condition holds. The app instance reached through AppHolder holds the cached
 * replies that the steps clear, compare and read. The command's effect is checked twice: first as
 * the desired state held for thermostat 31, then as the refreshed card's mode.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.core2.AppHolder;
import app.shades.ShadeRepositoryFacade;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import thermostat.TemperatureMode;

/**
 * The thermostat card's mode glyph opens the Thermostats screen, which draws its own list reply, and whose mode row
 * opens the mode dialog (material-dialogs' list, on the old support RecyclerView); Cool, set, commands the stand-in's
 * thermostat, whose reply, parsed, leaves cool as the thermostat's desired state, and the card shows cool.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class ThermostatsFragmentTest {
    /**
     * JUnit applies a rule only through a public field, so the server runs around the test method.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theModeDialogSetsTheThermostatToCool() throws Exception {
        // Installed before any activity is built, so the login that follows runs with it in place.
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        // Starts null; up to 100 rounds settle and look the glyph up again, so the click below
        // needs the card to have been drawn by then.
        View glyph = null;
        for (int i = 0; i < 100 && glyph == null; i++) {
            Launch.settle(100);
            glyph = main.findViewById(R.id.card_thermostat_page_mode_glyph);
        }
        // Without a cached thermostat list the screen draws its own list reply.
        new AppHolder().getAppInstance().removeResponse(GetThermostatsListResponse.class);
        glyph.performClick();
        TextView name = null;
        // The loop ends once the name view exists and reads "Hallway". contentEquals compares the
        // CharSequence from getText without converting it first.
        for (int i = 0; i < 50 && (name == null || !"Hallway".contentEquals(name.getText())); i++) {
            Launch.settle(100);
            name = main.findViewById(R.id.thermostat_page_thermostat_name);
        }
        // String.valueOf turns a missing view into "null", so the check fails with a message and
        // not with a NullPointerException.
        assertEquals("Hallway", String.valueOf(name == null ? null : name.getText()));
        View modeRow = main.findViewById(R.id.thermostat_page_mode_layout);
        modeRow.performClick();
        // The dialog is found by scanning every fragment for a DialogFragment whose dialog exists;
        // its decor view is the root searched for the Cool and Set labels.
        View dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Launch.settle(100);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                }
            }
        }
        View cool = MenuFragmentTest.withText(dialog, main.getString(R.string.cool));
        assertNotNull("no Cool in the mode dialog", cool);
        ((View) cool.getParent()).performClick();
        MenuFragmentTest.withText(dialog, main.getString(R.string.thermostats_set_mode_temp_dialog_positive_button_text)).performClick();
        // One longer settle lets the mode command go out and its reply be handled before the
        // desired state is read.
        Launch.settle(1000);
        // The command's reply parsed (its generated adapter): the thermostat waits for cool on the poller.
        assertEquals(Integer.valueOf(TemperatureMode.COOL_MODE.getValue()), new ShadeRepositoryFacade().getDesiredState(31).getTemperatureMode());

        // Popping the back stack is asynchronous, so the loop below waits for a DashboardFragment
        // that has a view.
        main.getSupportFragmentManager().popBackStack();
        DashboardFragment dashboard = null;
        for (int i = 0; i < 50 && dashboard == null; i++) {
            Launch.settle(100);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DashboardFragment && fragment.getView() != null) {
                    dashboard = (DashboardFragment) fragment;
                }
            }
        }
        // Identity matters here: the refresh replaces the cached object, so after == before means
        // no new reply yet. At most 100 rounds are allowed.
        GetDashboardResponse before = new AppHolder().getAppInstance().getResponse(GetDashboardResponse.class);
        dashboard.onRefresh();
        GetDashboardResponse after = before;
        for (int i = 0; i < 100 && after == before; i++) {
            Launch.settle(100);
            after = new AppHolder().getAppInstance().getResponse(GetDashboardResponse.class);
        }
        // The reply is cached before the main looper hands it to the card.
        for (int i = 0; i < 50 && !main.getString(R.string.thermostats_cool_mode)
                .equals(main.findViewById(R.id.card_thermostat_page_mode_glyph).getContentDescription()); i++) {
            Launch.settle(100);
        }
        // Read from the reply cached after the refresh, not from the one cached before it.
        assertEquals(2, after.getThermostats().get(0).getStatusCode());
        assertEquals(main.getString(R.string.thermostats_cool_mode),
                main.findViewById(R.id.card_thermostat_page_mode_glyph).getContentDescription());
    }
}
