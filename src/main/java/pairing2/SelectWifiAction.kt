/*
 * Runs the Wi-Fi selection step of a pairing session and returns a ConnectWifiResult. It takes the
 * SSID and password from the session state and connects the device through ConnectWifiAction.
 * Thread border routers then move to the commissioning step and continue with
 * ConnectWifiWithThreadCoroutine, while other devices get the handshake and pairing is stopped.
 * The result is then filled in with zone, place and room details from the state.
 */
package pairing2

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.pairing.model.ConnectWifiResult
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode

class SelectWifiAction(private val pairingSession: ThreadNetworkPairing) {

  suspend operator fun invoke(): ConnectWifiResult {
    // Must be at the wifi selection step with the wifi details already set
    pairingSession.pairingScript.checkStep(pairingSession.currentStep, NamiPairingStep.SELECT_WIFI_STEP)
    // Both values must already be set; if either is null, the call throws IncorrectPairingStep.
    val wifiSsid = pairingSession.pairingState.wifiNetwork
    val wifiPassword = pairingSession.pairingState.wifiPassword

    if (wifiSsid != null && wifiPassword != null) {
      // The whole sequence runs inside withSessionRetry, and each network stage within it is
      // wrapped again.
      return pairingSession.withSessionRetry {
        val deviceInfo = pairingSession.withSessionRetry(ConnectWifiAction(pairingSession, wifiSsid, wifiPassword))
        // This snapshot is taken after the connect action, and both the non-router branch and the
        // final copy read from it.
        val curState = pairingSession.pairingState
        val connectWifiResult =
          if (curState.namiDeviceType == NamiDeviceType.Thread_Border_Router_Device) {
            // Border routers continue with commissioning over Thread, keeping the device info in the state
            pairingSession.currentStep = NamiPairingStep.COMMISSIONING_WIFI_STEP
            // The state is replaced with a copy that carries deviceInfo, and newState re-reads
            // that replacement.
            pairingSession.pairingState = curState.copy(deviceInfo = deviceInfo)

            val newState = pairingSession.pairingState
            pairingSession.withSessionRetry(
              ConnectWifiWithThreadCoroutine(
                newState.foundDeviceInfo?.productId,
                pairingSession,
                newState.zoneId,
                newState.placeId
              )
            )
          } else {
            pairingSession.sendHandshakeAndComplete(
              wifiSsid,
              wifiPassword,
              deviceInfo,
              null
            )
            // For non-router devices the result is built here with wifiProfileNeedsUpdate set to
            // true, and productId falls back to 0 when no device was found.
            val pairingResult = pairingSession.withSessionRetry(StopPairingCoroutine(pairingSession))
            ConnectWifiResult(
              productId = curState.foundDeviceInfo?.productId ?: 0,
              pairedZoneName = curState.zoneName,
              pairedDeviceName = curState.foundDeviceInfo?.deviceName,
              wifiProfileNeedsUpdate = true,
              pairingResult = pairingResult
            )
          }

        // Fields not taken from curState are copied from connectWifiResult unchanged, so this copy
        // overwrites zone, place, device name, category and room with the earlier snapshot.
        connectWifiResult.copy(
          productId = connectWifiResult.productId,
          pairedZoneName = curState.zoneName,
          pairedDeviceName = curState.foundDeviceInfo?.deviceName,
          deviceReplacement = connectWifiResult.deviceReplacement,
          placeId = curState.placeId,
          wifiProfileNeedsUpdate = connectWifiResult.wifiProfileNeedsUpdate,
          btProfileNeedsUpdate = connectWifiResult.btProfileNeedsUpdate,
          wifiOnlineDailyCheckEnabled = connectWifiResult.wifiOnlineDailyCheckEnabled,
          deviceCategory = curState.deviceCategory,
          pairingResult = connectWifiResult.pairingResult,
          zoneId = curState.zoneId,
          roomId = curState.roomId
        )
      }
    } else throw PairingError(PairingErrorCode.IncorrectPairingStep)
  }
}
