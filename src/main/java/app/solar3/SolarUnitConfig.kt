package app.solar3

/**
 * The units of a solar page's figures, as the solar data reply names them (empty when it names
 * none).
 */
data class SolarUnitConfig(
    val energyUnit: String,
    val powerUnit: String,
    val volumeUnit: String
)
