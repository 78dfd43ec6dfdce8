/*
 * Renders one Wi-Fi network row of a lazy list by its index, passing the row, its index and a list
 * size to WifiItem, with selection forwarded to the callback.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.model.PairingWifiInfo
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class ItemContent(
    private val items: List<PairingWifiInfo>,
    private val listWifiNetworks: List<PairingWifiInfo>,
    private val onSelectWifiNetwork: (PairingWifiInfo) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The row is read from items, but listSize comes from listWifiNetworks, so the two lists
        // must agree in length; an index outside items throws.
        val item = items[index]
        WifiItem(
            pairingWifiInfo = item,
            index = index,
            listSize = listWifiNetworks.size,
            onSelectWifiNetwork = { onSelectWifiNetwork(it) },
        )
    }
}
