/*
 * Parses a colon-separated QR string into a discriminator and a password.
 */
package ai.nami.sdk.pairing.model

data class QRPairingDeviceData(
    val discriminator: String,
    val password: String
) {

    /**
     * Falls back to 0 whenever the discriminator cannot be parsed as an integer.
     */
    fun discriminatorInt() =
        try {
            discriminator.toInt()
        } catch (e: Exception) {
            0
        }

    companion object {
        /**
         * Needs exactly three parts and ignores the first, so "a:123:pw" gives discriminator "123"
         * and password "pw"; any other count gives null.
         */
        fun from(qrCode: String): QRPairingDeviceData? =
            qrCode.split(":").let {
                if (it.size != 3) null else QRPairingDeviceData(it[1], it[2])
            }
    }
}
