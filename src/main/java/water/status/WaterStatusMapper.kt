/*
 * Turns device presentables into water list items, merging sensor and other device lists so
 * flagged devices come first.
 */
package water.status

import app.water.DevicePresentable
import app.water.list.WaterDevice

object WaterStatusMapper {

    fun toListItems(presentables: List<DevicePresentable>) = presentables.map {
        // The fifth argument is true when the device is healthy, busy or of unknown status, and
        // false otherwise.
        WaterDevice(it.getId(), it.getIcon(), it.getTitle(), it.getDeviceStatusDescription(), it.isHealthy() || it.isBusy() || it.isUnknownStatus(), it.getCount())
    }

    fun combineToListItems(
        waterSensorPresentables: List<DevicePresentable>,
        obtaViaPresentables: List<DevicePresentable>
    ): List<WaterDevice> {
        val presentables = mergeAndSort(waterSensorPresentables, obtaViaPresentables)
        return toListItems(presentables)
    }

    fun mergeAndSort(
        waterSensorPresentables: List<DevicePresentable>,
        obtaViaPresentables: List<DevicePresentable>
    ): List<DevicePresentable> {

        // Flagged items first: healthy, then busy, then unknown status
        return (waterSensorPresentables + obtaViaPresentables).sortedWith(
            compareByDescending<DevicePresentable> { it.isHealthy() }
                .thenByDescending { it.isBusy() }
                .thenByDescending { it.isUnknownStatus() }
        ).toList()
    }

}
