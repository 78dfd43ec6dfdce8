/*
 * Sealed set of user actions that the Wi-Fi password screen sends to its view model.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface EnterWifiPasswordViewIntent : NamiPairingViewIntent {
    data class SavePassword(val password: String) : EnterWifiPasswordViewIntent
    /**
     * Signals that the pending effect was handled.
     */
    data object ConsumeEffect : EnterWifiPasswordViewIntent
    object CancelPairing : EnterWifiPasswordViewIntent
}
