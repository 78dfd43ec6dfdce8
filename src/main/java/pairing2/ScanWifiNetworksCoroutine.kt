/*
 * Picks the BSSID to scan against and then lists the Wi-Fi networks for it. A pinned value is used
 * first; otherwise the saved one is looked up under retry and pinned. A null BSSID marks the QR
 * code as required.
 */
package pairing2

import ai.nami.sdk.pairing.model.ScanWifiNetworkResult

internal suspend fun ScanWifiNetworksCoroutine(
    session: ThreadNetworkPairing,
    retryCount: Int
): ScanWifiNetworkResult {
    // Get the current pinned bssid from the session or find one to be pinned
    val currentBSSID = session.pairingState.pinnedBSSID ?:
    session.findSavedBssid(
        session.pairingState.placeId,
        session.pairingState.zoneId,
        session.pairingState.roomId
    ).let { savedBSSID ->
        session.withSessionRetry {
            // The lookup is a callable, so the lookup itself runs inside withSessionRetry.
            savedBSSID()
        }.also { bssid ->
            session.pairingState = session.pairingState.copy(pinnedBSSID = bssid)
        }
    }
    // The counter is stored as the argument plus one, so passing 2 stores 3.
    session.pairingState = session.pairingState.copy(pinnedBSSID = currentBSSID,retryCount = retryCount +1)

    return ScanWifiNetworkResult(
         isQrCodeRequired = currentBSSID == null ,
         wifiAccessPoints = session.findWifiNetworks(currentBSSID)
    )
}
