package app.jallenix.wizard

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A stored credential becomes a stored network item, which the wizard selects with its stored password, and not an
 * unsupported one.
 */
class WifiNetworkMappingKtTest {
    @Test
    fun aStoredCredentialBecomesAStoredSupportedItem() {
        val item = listOf(StoredWifiCredentials(ssid = "Home")).toWifiNetworkListItems(emptyList(), emptyList()).single()

        assertTrue(item.isStoredWifi)
        assertFalse(item.isUnsupportedNetwork)
    }
}
