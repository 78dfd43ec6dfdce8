/*
 * Records a chosen Wi-Fi network in the pairing state, filling in the password for an open network
 * or from a saved one, reports which of the three cases applied, and then moves to the Wi-Fi
 * selection step.
 */
package pairing2

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingWifiInfo
import ai.nami.sdk.pairing.model.SavedWifiResult

internal class SavedWifiLookup(
    private val wifiInfo: PairingWifiInfo,
    private val session: PairingController
) {
    fun invoke(): SavedWifiResult {
        val result: SavedWifiResult
        if (wifiInfo.isOpen) {
            session.pairingState = session.pairingState.copy(wifiPassword = "", wifiNetwork = wifiInfo)
            result = SavedWifiResult(false, false, true)
        } else {
            val savedPassword = NamiSdkSession.getSavedPasswordFor(wifiInfo.ssid)
            if (savedPassword != null) {
                session.pairingState = session.pairingState.copy(wifiPassword = savedPassword, wifiNetwork = wifiInfo)
                result = SavedWifiResult(true, false, false)
            } else {
                // No saved password: any wifiPassword already in the state is kept, not cleared.
                session.pairingState = session.pairingState.copy(wifiNetwork = wifiInfo)
                result = SavedWifiResult(false, true, false)
            }
        }
        // Runs in every branch, after the state has been updated.
        session.currentStep = NamiPairingStep.SELECT_WIFI_STEP
        return result
    }
}
