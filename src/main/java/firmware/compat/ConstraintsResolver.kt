/*
 * Maps a device model to its firmware constraints and returns null for any unlisted model.
 */
package firmware.compat

fun findConstraints(installingDeviceModel: String): FirmwareConstraints? {
    return when (installingDeviceModel) {
        "ADC-V730" -> FirmwareConstraints.V730Constraints
        else -> null
    }
}
