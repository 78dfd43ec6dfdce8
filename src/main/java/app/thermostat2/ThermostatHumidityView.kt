/*
 * Callbacks to show the off state, hide, clear or set preformatted humidity text.
 */
package app.thermostat2

interface ThermostatHumidityView {
    fun showHumidityOff()
    fun hideHumidity()
    fun setHumidityText(formattedHumidityValue: String)
    fun clearHumidity()
}
