/*
 * Returns a saved BSSID from the registered listener when one is set, passing all three
 * identifiers. With no listener, it looks up the BSSID for borderRouterId through FindDeviceBssid
 * under session retry.
 */
package pairing2

import app.navigation5.PairingListenerRegistry

@Suppress("UNCHECKED_CAST")
internal class SavedBssidCoroutine(
    private val controller: ThreadNetworkPairing,
    private val outerBorderRouterId: Int,
    private val borderRouterId: Int,
    private val thirdIdentifier: Int,
) {
    suspend operator fun invoke(): ByteArray? {
        val getSavedBSSID = PairingListenerRegistry.bssidListener?.getSavedBSSID
        return if (getSavedBSSID == null) {
            controller.withSessionRetry { FindDeviceBssid(controller, borderRouterId)() }
        } else {
            getSavedBSSID(outerBorderRouterId, borderRouterId, thirdIdentifier) as ByteArray?
        }
    }
}
