package app.solar3

/**
 * The "now" section of the today page: the current production, formatted.
 */
data class SolarCurrentDataModel(
    val production: String
)
