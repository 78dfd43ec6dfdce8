package app.session.pairing

/**
 * Deletes the Wi-Fi update record of the selected device.
 */
internal class WifiUpdateDeviceDeleter(private val owner: PairingController) {
  suspend fun delete() {
    val pairingState = owner.pairingState

    // A negative uid wraps around, so -1 becomes 18446744073709551615.
    val deviceUid = owner.deviceUid.toULong()

    owner.api.client.deleteWifiUpdateDevice(pairingState, deviceUid)
  }
}
