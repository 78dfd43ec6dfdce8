/*
 * Wraps each pairing callback in its holder type and stores it in PairingListenerRegistry, which
 * every instance of this class shares because the class keeps no state of its own. Most methods
 * append with add, so repeated calls build up a group of handlers that the registry's users can
 * invoke later. The two saved-network providers are single slots, so each new registration
 * overwrites the previous one.
 */
package ai.nami.sdk.pairing.listeners

import ai.nami.sdk.model.NamiSavedThreadNetworkInfo
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.QRPairingDeviceData
import app.navigation5.PairingListenerRegistry

public class NamiPairingEventListener {

    /**
     * No method here removes a handler, so each registration stays in the registry for as long as
     * the registry holds it.
     */
    public fun onCancelPairing(onCancel: suspend () -> Unit) {
        PairingListenerRegistry.cancelPairingListeners.add(OnCancelPairing(onCancel))
    }

    public fun onConnectThreadNetworkSuccess(onChanged: suspend (NamiSavedThreadNetworkInfo, Int) -> Unit) {
        PairingListenerRegistry.threadResults.add(OnConnectThreadNetworkSuccess(onChanged))
    }

    /**
     * Goes into bssidResults, which is a different registry field from the single bssidListener
     * slot.
     */
    public fun onConnectWifiNetworkSuccess(onChanged: suspend (String, String, ByteArray, Int) -> Unit) {
        PairingListenerRegistry.bssidResults.add(OnConnectWifiNetworkSuccess(onChanged))
    }

    public fun onFinishPairing(onFinish: suspend (List<PairingDeviceInfo>) -> Unit) {
        PairingListenerRegistry.finishPairingListeners.add(OnFinishPairing(onFinish))
    }

    /**
     * This is for subscribing to the end of pairing a single device
     */
    public fun onFinishPairingADevice(onFinish: suspend (PairingDeviceInfo) -> Unit) {
        PairingListenerRegistry.finishPairingADeviceListeners.add(OnFinishPairingADevice(onFinish))
    }

    // Only one provider is kept; a later call replaces it.
    public fun onGetSavedBSSID(getSavedBSSID: suspend (Int, Int, Int) -> ByteArray) {
        PairingListenerRegistry.bssidListener = OnGetSavedBSSID(getSavedBSSID)
    }

    // Only one provider is kept; a later call replaces it.
    public fun onGetSavedBriteLio(getSavedBriteLio: suspend (Int, Int, Int) -> NamiSavedThreadNetworkInfo) {
        PairingListenerRegistry.briteLioListener = OnGetSavedBriteLio(getSavedBriteLio)
    }

    /**
     * Validators accumulate, and this code leaves the meaning of the Int each one returns to
     * whoever calls it.
     */
    public fun onValidateQRCodeData(validate: suspend (QRPairingDeviceData, Int) -> Int) {
        PairingListenerRegistry.qrCodeValidators.add(ValidateQRCodeData(validate))
    }
}
