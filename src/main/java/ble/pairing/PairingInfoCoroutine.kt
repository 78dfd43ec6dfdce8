/*
 * Wraps one Wi-Fi credential send, with the network info and password, as a callable object.
 */
package ble.pairing

import ai.nami.sdk.pairing.model.PairingWifiInfo

class PairingInfoCoroutine(
  private val service: NamiBluetoothService,
  private val info: PairingWifiInfo,
  private val password: String
) {

  suspend operator fun invoke() =
      service.sendWifiCredentials(info = info, password = password)
}
