package app.thermostat

/**
 * The humidity card's content: the humidity text, passed into the percentage format.
 */
data class HumidityCardModel(
    val humidity: String
)
