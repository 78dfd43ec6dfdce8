package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.model.PairingWifiInfo

// All items share the default (null) content type.
private class ItemContentTypeFunction(private val items: List<PairingWifiInfo>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item still throws for an index outside items.
        items[index]
        return null
    }
}
