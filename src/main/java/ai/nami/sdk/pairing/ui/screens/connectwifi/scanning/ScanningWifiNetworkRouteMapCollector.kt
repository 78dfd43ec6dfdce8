/*
 * Adapts a flow of UI states into a flow of their effects by forwarding only each state's effect,
 * which may be null.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkEffect
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkUIState

import kotlinx.coroutines.flow.FlowCollector

private class ScanningWifiNetworkRouteMapCollector<T>(private val collector: FlowCollector<ScanWifiNetworkEffect?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ScanWifiNetworkUIState fails this cast with ClassCastException.
        collector.emit((value as ScanWifiNetworkUIState).effect)
    }
}
