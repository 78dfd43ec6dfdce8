/*
 * Completes Thread pairing for a device once a Wi-Fi result id exists. It takes a PAN id from a
 * Thread-connected device of the zone, or else from the place's border routers, and gets
 * credentials for that network or joins a new one. It then pairs the device, checks the join
 * result, stops pairing to collect the Wi-Fi list and returns a ConnectWifiResult. Without a Wi-Fi
 * result id it returns a failure result at once.
 */
package pairing2

import ai.nami.sdk.pairing.model.ConnectWifiResult
import ai.nami.sdk.pairing.model.JoinThreadResult
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode

class ConnectWifiWithThreadCoroutine(
    private val wifiResultId: Int?,
    private val pairingSession: ThreadNetworkPairing,
    private val zoneId: Int,
    private val placeId: Int,
) {
    suspend fun run(): ConnectWifiResult {
        // A null id returns a result with wifiNetworkId 0, isWifiOK false and
        // isUnknownThreadNetwork true. The repository and the Thread service are never called in
        // this case.
        if (wifiResultId == null) {
            val currentState = pairingSession.pairingState
            return ConnectWifiResult(
                wifiNetworkId = 0,
                zoneName = currentState.zoneName,
                deviceName = currentState.foundDevice?.deviceName,
                isWifiOK = false,
                isUnknownThreadNetwork = true,
            )
        }
        val currentDevices = pairingSession.deviceRepository.fetchDevices(zoneId)
        val threadDevice = currentDevices.find { item -> item.isConnectedToThread }
        // Border routers of the place are only consulted when no device of the zone is on Thread
        val newThreadPanId: Int? = if (threadDevice != null) {
            threadDevice.deviceInfo?.panId
        } else {
            pairingSession.deviceRepository.fetchBorderRouter(placeId)
                .find { item -> item.isConnectedToThread }?.deviceInfo?.panId
        }

        // A known PAN id goes to getBriteLio. Otherwise a new network is joined for the found
        // device, and if there is no found device, PairingErrorCode.Common is thrown before any
        // pairing.
        val threadCredential = if (newThreadPanId != null) {
            pairingSession.getBriteLio(placeId, zoneId, newThreadPanId)
        } else {
            pairingSession.threadNetworkService.joinThreadNetwork(
                placeId,
                pairingSession.pairingState.foundDevice?.deviceId
                    ?: throw PairingError(PairingErrorCode.Common)
            )
        }
        pairingSession.withSessionRetry { PairThreadDeviceLambda(pairingSession, threadCredential).run() }
        val joinThreadResult: JoinThreadResult = pairingSession.toJoinThreadResult()
        // A failed join throws JoinedThreadNetworkFail, so StopPairingCoroutine never runs and no
        // Wi-Fi list is produced.
        if (!joinThreadResult.isJoined) {
            throw PairingError(PairingErrorCode.JoinedThreadNetworkFail)
        }
        val wifiList = pairingSession.withSessionRetry { StopPairingCoroutine(pairingSession).run() }
        // State is read again here rather than reusing the earlier snapshot, so the names come
        // from the session after the Thread steps.
        val currentState = pairingSession.pairingState
        return ConnectWifiResult(
            wifiNetworkId = wifiResultId,
            zoneName = currentState.zoneName,
            deviceName = currentState.foundDevice?.deviceName,
            isThreadOK = joinThreadResult.isWidar,
            placeId = joinThreadResult.placeId,
            isWifiOK = true,
            wifiList = wifiList,
        )
    }
}
