/*
 * Turns a list index into an item key by passing both the index and the item at that index to the
 * supplied key function.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.model.PairingWifiInfo

private class ItemKeyFunction(
    private val items: List<PairingWifiInfo>,
    private val key: (Int, PairingWifiInfo) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
