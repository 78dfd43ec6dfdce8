/*
 * Taps the intercom card's main layer, then polls the activity's fragments for a
 * BMXIntercomFragment with a view, searching that view for the reader's name and the Buzz open
 * label, and asserts the reader is listed and the button enabled.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.DashboardCardsTest;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The dashboard's intercom card, its header tapped, opens the intercom screen, which lists the stand-in's reader; its
 * Buzz open is enabled for that single reader.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h6000dp")
public class BMXIntercomFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theIntercomCardOpensTheScreenWithTheReader() throws Exception {
        View card = DashboardCardsTest.card("CardIntercomLayout");
        card.findViewById(R.id.card_main_layer).performClick();
        View reader = null;
        TextView buzzOpen = null;
        // Up to 50 rounds of Launch.settle(100), ending early once the reader row is found.
        for (int i = 0; i < 50 && reader == null; i++) {
            Launch.settle(100);
            // The card's context is the activity hosting it, whose fragment manager holds the
            // opened screen.
            for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) card.getContext()).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BMXIntercomFragment && fragment.getView() != null) {
                    reader = MenuFragmentTest.withText(fragment.getView(), "Lobby door");
                    buzzOpen = MenuFragmentTest.withText(fragment.getView(), card.getContext().getString(R.string.reader_buzz_open));
                }
            }
        }
        // A null here means the screen or its reader never appeared within the polling.
        assertNotNull(reader);
        // The single reader is the selected one: Buzz open takes it.
        assertTrue(buzzOpen.isEnabled());
    }
}
