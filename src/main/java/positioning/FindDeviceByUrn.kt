package positioning

import ai.nami.sdk.model.Device
import kotlinx.coroutines.withContext
import app.nami.repository.devicesCoroutine

class FindDeviceByUrn(private val source: PositioningRepository, private val requestId: Int, private val urn: String) {
    // Loads the devices for the request and returns the first whose URN matches the given one without colons.
    suspend fun find(): Device? {
        val devicesList: Iterable<Device> = withContext(source.deviceRepository.dispatcher) {
            source.deviceRepository.devicesCoroutine(requestId)
        }
        // The URN is normalised once, before the scan, rather than per device.
        val fixedUrn = urn.replace(":", "")
        // Gives null when no device matches, including when the list is empty.
        return devicesList.firstOrNull { it.urn.equals(fixedUrn) }
    }

}
