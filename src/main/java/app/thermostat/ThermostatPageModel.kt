/*
 * Holds one thermostat page. Only the device name is required, and every card model defaults to
 * null.
 */
package app.thermostat

data class ThermostatPageModel(
    val thermostatDeviceName : String,
    val proHvacMonitoringModel : ProHvacCardModel? = null,
    val cardModel: ThermostatCardModel? = null,
    val humidityCardModel: HumidityCardModel? = null,
)
