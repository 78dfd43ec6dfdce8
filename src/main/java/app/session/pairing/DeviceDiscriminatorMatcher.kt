package app.session.pairing

import ai.nami.sdk.pairing.model.QRPairingDeviceData
import app.pairing.DeviceAlreadyPairedException
import app.pairing.DeviceNotInZoneException
import app.variables.CommissionedDevice

/**
 * Finds the device whose discriminator matches the scanned QR data, rejects a device whose uid is
 * already among the updated devices, and remembers the matched device's uid.
 */
internal class DeviceDiscriminatorMatcher(
  private val pairingData: List<CommissionedDevice>,
  private val owner: PairingController
) {
  fun match(qrCodeData: QRPairingDeviceData): Any? {
    // A discriminator matching no entry ends pairing with DeviceNotInZoneException.
    val deviceInfo = pairingData.firstOrNull { it.discriminator == qrCodeData.discriminatorInt() }
      ?: throw DeviceNotInZoneException()

    // A missing uid becomes 0 and is compared as 0.
    val uid = deviceInfo.uid?.toLong() ?: 0L

    val isAlreadyPaired = owner.devices.any { it.uid == uid }
    if (isAlreadyPaired) throw DeviceAlreadyPairedException()

    // Set only after both checks pass. A rejected scan leaves deviceUid unchanged.
    owner.deviceUid = uid

    return deviceInfo.setupInfo
  }
}
