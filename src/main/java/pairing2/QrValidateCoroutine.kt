package pairing2

import ai.nami.sdk.pairing.listeners.ValidateQRCodeData
import ai.nami.sdk.pairing.model.QRPairingDeviceData

internal class QrValidateCoroutine(
    private val listener: ValidateQRCodeData,
    private val qrDeviceData: QRPairingDeviceData,
    private val outerBorderRouterId: Int,
) {
    suspend operator fun invoke(): Int {
        // The listener does the whole check; its zone id is passed to the caller unchanged.
        val validate = listener.validate
        return validate(qrDeviceData, outerBorderRouterId)
    }

}
