/*
 * Signs in against the local server, then feeds the issues card's dialog result straight into the
 * card's delegate and checks that the dashboard's refreshed state goes from enabled to disabled.
 * MainActivityTest's helpers supply the dashboard fragment and re-read its state after a refresh.
 * The delegate's work does not finish within the call, so the test keeps pumping before the final
 * check.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.IssuesDashboardCard;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The issues card's trouble-beeps dialog, confirmed, acknowledges the panel's trouble beeps on the stand-in
 * (AcknowledgeTroubleBeepRequest), so the dashboard asked anew no longer offers to silence them.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class TroubleBeepsTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theIssuesCardsDialogAcknowledgesTheTroubleBeeps() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardFragment dashboard = MainActivityTest.dashboardOf((MainActivity) Launch.logIn(login, "demo", "demo-password"));
        // Precondition: before the acknowledgement the state is enabled, so the later assertFalse
        // shows a change rather than a state that was off from the start.
        assertTrue(MainActivityTest.refreshed(dashboard).isEnabled());
        AlarmAppContract app = new AppHolder().getAppInstance();
        IssuesDashboardCard card = new IssuesDashboardCard(app);
        // The dialog's OK (result 1 of dialog 10015), as the dashboard hands it to the card's behavior.
        card.createDelegate(app, dashboard).onCardResult(10015, 1, new Intent(), card.getCardName());
        // Twenty settles of 100 each, 2000 in Launch.settle's units, give the acknowledgement and
        // the work that follows it several passes to complete; a single settle can end before the
        // reply arrives.
        for (int i = 0; i < 20; i++) {
            Launch.settle(100);
        }
        assertFalse(MainActivityTest.refreshed(dashboard).isEnabled());
    }
}
