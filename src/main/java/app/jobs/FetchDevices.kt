/*
 * Fetches devices by passing the four lists to the device API unchanged and in constructor order.
 */
package app.jobs

class FetchDevices(private val holder: DeviceRepository, private val doorlockAvailable: List<Int>, private val mainDoorlock: List<Int>, private val lightSwitches: List<Int>, private val locations: List<ULong>) {
    suspend operator fun invoke() = holder.deviceApi.getDevices(doorlockAvailable, mainDoorlock, lightSwitches, locations)
}
