/*
 * Builds a GarageDoorCard over a no-op overlay handle with the name and numbers given, and records
 * the action the listener receives. It checks that there are two buttons and that clicking each
 * sends its own action code.
 */
package app.garage.card;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import ui.cardoverlay.CardOverlayHandle;

/** The garage door card's overlay: for a hidden door, which offers Open then Close, the Open button asks for open (3). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class GarageDoorCardTest {

    @Test
    public void theHiddenDoorsOpenButtonOpensIt() {
        // Every handle method does nothing and getView returns null, so only the card's button
        // logic is exercised.
        CardOverlayHandle handle = new CardOverlayHandle() {
            @Override public View getView() { return null; }
            @Override public void show() { }
            @Override public void hide() { }
            @Override public void expand() { }
            @Override public void collapse() { }
            @Override public void setCardOverlayAdapter(CardOverlayAdapter adapter) { }
        };
        GarageDoorCard card = new GarageDoorCard(handle, RuntimeEnvironment.getApplication(), "Garage door", 1000001, 7);
        // A one-element array lets the anonymous listener write the action that it captures from
        // the enclosing method.
        int[] asked = new int[1];
        card.setListener(new GarageDoorCard.OptionListener() {
            @Override public void onOptionChosen(int gpbIndex, int action, CharSequence doorName) { asked[0] = action; }
            @Override public void onDismissed() { }
        });
        // The count is checked first, so indexes 0 and 1 are the only buttons clicked.
        assertEquals(2, card.getButtons().size());
        card.onButtonClick(0);
        // Open sends 3.
        assertEquals(3, asked[0]);
        card.onButtonClick(1);
        // asked[0] is overwritten on each click and now holds the second button's action, 2.
        assertEquals(2, asked[0]);
    }
}
