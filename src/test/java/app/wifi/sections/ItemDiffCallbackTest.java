package app.wifi.sections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wifi.provision.WifiNetworkSectionItem;
import org.junit.Test;

/**
 * An information row whose spinner turns on or off keeps its place but is bound anew.
 */
public class ItemDiffCallbackTest {

    @Test
    public void aSpinnerSwitchChangesTheInformationRow() {
        ItemDiffCallback callback = new ItemDiffCallback();
        WifiNetworkSectionItem loading = new WifiNetworkSectionItem.Information(true, 7);
        WifiNetworkSectionItem loaded = new WifiNetworkSectionItem.Information(false, 7);

        assertTrue(callback.areItemsTheSame(loading, loaded));
        assertFalse(callback.areContentsTheSame(loading, loaded));
    }
}
