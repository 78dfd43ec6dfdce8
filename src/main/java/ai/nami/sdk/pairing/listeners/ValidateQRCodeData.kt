/*
 * Holds a suspend validator that takes QR pairing data and an Int and returns an Int.
 */
package ai.nami.sdk.pairing.listeners

import ai.nami.sdk.pairing.model.QRPairingDeviceData

public data class ValidateQRCodeData(
    val validate: suspend (QRPairingDeviceData, Int) -> Int
)
