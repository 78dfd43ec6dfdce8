package app.jobs

/**
 * The four lists are passed by position, so their order must match getDevices.
 */
class FetchDevices(private val holder: DeviceRepository, private val doorlockAvailable: List<Long>, private val mainDoorlock: List<Long>, private val lightSwitches: List<Long>, private val locations: List<Long>) {
    suspend operator fun invoke() = holder.deviceApi.getDevices(doorlockAvailable, mainDoorlock, lightSwitches, locations)
}
