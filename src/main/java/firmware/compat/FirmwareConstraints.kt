package firmware.compat

/**
 * Pairs a model's faulty firmware version with the fallback module version used in its place.
 */
sealed class FirmwareConstraints(
    val faultyFirmwareVersion: String,
    val fallbackModuleVersion: String
) {
    data object V730Constraints : FirmwareConstraints("2.0.0", "1.0.0")
}
