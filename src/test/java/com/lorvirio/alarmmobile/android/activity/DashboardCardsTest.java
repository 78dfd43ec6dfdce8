package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryFragment;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The dashboard's cards that the seed's other data brings in, each showing that data after sign-in: the issues
 * card its trouble, the remote temperature sensors card its sensor and its temperature, the system reminders card its
 * reminder (until its button takes it off the stand-in's reminders), the event message card the message that it asks the stand-in for, the Wi-Fi card the router's primary
 * network and its devices online label, the Devices card a tile for the card that the user left unselected, and the
 * intercom card, the account enrolled, the intercom's reader (tapped, its sheet's Buzz open reaches the stand-in), and the
 * business hour card the dashboard's recent events (its first row, tapped, drops down the others and View More, which opens
 * the event history); a card's header shows the card's title.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h6000dp")
public class DashboardCardsTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theIssuesCardShowsTheTrouble() throws Exception {
        assertNotNull(MenuFragmentTest.withText(card("CardIssuesLayout"), "Back door sensor: low battery"));
    }

    @Test
    public void theTemperatureSensorsCardShowsTheSensor() throws Exception {
        View card = card("CardTemperatureSensorsLayout");
        assertNotNull(MenuFragmentTest.withText(card, "Bedroom sensor"));
        assertNotNull(MenuFragmentTest.withText(card, "66\u00b0"));
    }

    @Test
    public void theSystemRemindersCardShowsTheReminderUntilItsButtonTakesItOff() throws Exception {
        View card = card("CardValvoNixLayout");
        assertNotNull(MenuFragmentTest.withText(card, "Test your system"));
        assertNotNull(MenuFragmentTest.withText(card, "Your system has not been tested this month."));
        // The button moves the reminder on (its transition, on the stand-in, one per JVM: hence one test); the
        // dashboard asked anew lists it no more, and its card goes.
        MenuFragmentTest.withText(card, "Test now").performClick();
        Launch.settle(1000);
        MainActivity main = (MainActivity) card.getContext();
        assertTrue(MainActivityTest.refreshed(MainActivityTest.dashboardOf(main)).getValvoNix().isEmpty());
        Launch.settle(1000);
        View cards = MainActivityTest.dashboardOf(main).getView().findViewById(R.id.dashboard_recycler_view);
        assertNull(MenuFragmentTest.withText(cards, "Test your system"));
    }

    @Test
    public void theEventMessageCardShowsTheMessage() throws Exception {
        View card = card("CardEventMessageLayout");
        assertNotNull(MenuFragmentTest.withText(card, "Smart home tips"));
        assertNotNull(MenuFragmentTest.withText(card, "Learn what your system can do."));
        // The end of the card's request leaves the main screen open.
        assertFalse(((MainActivity) card.getContext()).isFinishing());
    }

    @Test
    public void theWifiCardShowsThePrimaryNetwork() throws Exception {
        View card = card("CardWifiLayout");
        assertNotNull(MenuFragmentTest.withText(card, card.getContext().getString(R.string.iq_router_primary)));
        assertNotNull(MenuFragmentTest.withText(card, "Iq router networks"));
    }

    @Test
    public void theDevicesCardOffersTheUnselectedCard() throws Exception {
        View card = card("CardDevicesLayout");
        assertNotNull(MenuFragmentTest.withText(card, card.getContext().getString(R.string.menu_garage)));
    }

    @Test
    public void aCardsHeaderShowsItsTitle() throws Exception {
        View card = card("CardLocksLayout");
        assertNotNull(MenuFragmentTest.withText(card, card.getContext().getString(R.string.menu_locks)));
    }

    @Test
    public void theIntercomCardShowsTheReader() throws Exception {
        assertNotNull(MenuFragmentTest.withText(card("CardIntercomLayout"), "Lobby door"));
    }

    @Test
    public void theIntercomReadersSheetBuzzesItOpen() throws Exception {
        View card = card("CardIntercomLayout");
        View reader = MenuFragmentTest.withText(card, "Lobby door");
        while (!reader.hasOnClickListeners()) {
            reader = (View) reader.getParent();
        }
        reader.performClick();
        View buzzOpen = null;
        for (int i = 0; i < 30 && buzzOpen == null; i++) {
            Launch.settle(100);
            buzzOpen = MenuFragmentTest.withText(card, card.getContext().getString(R.string.reader_buzz_open));
        }
        assertNotNull("no sheet with Buzz open", buzzOpen);
        while (!buzzOpen.hasOnClickListeners()) {
            buzzOpen = (View) buzzOpen.getParent();
        }
        buzzOpen.performClick();
        // The stand-in's reply to the buzz puts the reader among the polled ones.
        UberPollingManager polling = AlarmMobile.getInstance().getUberPollingManager();
        for (int i = 0; i < 30 && !polling.getPollingReaderIds().contains(111); i++) {
            Launch.settle(100);
        }
        assertTrue(polling.getPollingReaderIds().toString(), polling.getPollingReaderIds().contains(111));
    }

    @Test
    public void theBusinessHourCardShowsTheRecentEvents() throws Exception {
        assertNotNull(MenuFragmentTest.withText(card("CardBusinessHourLayout"), "Front door locked"));
    }

    @Test
    public void theBusinessHourCardsViewMoreOpensTheHistory() throws Exception {
        View card = card("CardBusinessHourLayout");
        card.findViewById(R.id.card_main_layer).findViewById(R.id.card_business_item_all).performClick();
        Launch.settle(1000);
        View viewMore = MenuFragmentTest.withText(card, card.getContext().getString(R.string.view_more_text));
        assertTrue(viewMore.getGlobalVisibleRect(new Rect()));
        viewMore.performClick();
        Launch.settle(1000);
        assertTrue(((MainActivity) card.getContext()).getHistoryFragment() instanceof ActivityHistoryFragment);
    }

    /** Signs in and returns the dashboard's card of the given layout class, once it shows. */
    public static View card(String layout) throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        RecyclerView cards = MainActivityTest.dashboardOf(main).getView().findViewById(R.id.dashboard_recycler_view);
        for (int i = 0; i < 100; i++) {
            Launch.settle(100);
            for (int c = 0; c < cards.getChildCount(); c++) {
                if (cards.getChildAt(c).getClass().getSimpleName().equals(layout)) {
                    Launch.settle(1000);
                    return cards.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no " + layout + " in " + MainActivityTest.cardsShown(cards));
    }
}
