/*
 * Bundles the device data read from a QR code with the pairing room ID.
 */
package ai.nami.sdk.pairing.model

data class PairingData(
    val qrData: QRPairingDeviceData,
    val pairingRoomID: Int,
)
