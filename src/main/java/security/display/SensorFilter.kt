/*
 * Keeps the sensors that support bypassing, optionally only those that also support immediate
 * bypassing, as a new ArrayList in input order.
 */
package security.display

import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem

object SensorFilter {
    fun getBypassedSensors(
        sensors: List<SensorStatusItem>,
        onlyImmediateBypassing: Boolean
    ): java.util.ArrayList<SensorStatusItem> {
        return ArrayList(sensors.filter { sensor ->
            sensor.getSupportsBypass() && !(onlyImmediateBypassing && !sensor.getSensorSupportsImmediateBypassing())
        })
    }
}
