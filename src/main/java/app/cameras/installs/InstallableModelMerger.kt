package app.cameras.installs

import app.jallenix.wizard.getDisplayModelName
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel

/**
 * Merges [CameraModel] and [DeviceModel] lists into a single [InstallableModel] list sorted by
 * display model name. Delivers the merged list to the provided callback as soon as
 * both [setCameraModels] and [setDeviceModels] have been called, regardless of call order.
 */
class InstallableModelMerger(private val onModelFetched: (List<InstallableModel>) -> Unit) {

    class InstallableModelComparator : Comparator<InstallableModel> {
        override fun compare(o1: InstallableModel, o2: InstallableModel): Int =
            compareValues(o1.getDisplayModelName(), o2.getDisplayModelName())
    }

    private var camerasLoaded = false
    private var devicesLoaded = false
    private val cameraModels = mutableListOf<CameraModel>()
    private val deviceModels = mutableListOf<DeviceModel>()

    /**
     * Runs only once both lists have arrived. Any later set call emits again with that list
     * replaced.
     */
    private fun emitIfReady() {
        if (camerasLoaded && devicesLoaded) {
            onModelFetched(
                (deviceModels + cameraModels)
                    .sortedWith(InstallableModelComparator())
                    .distinctBy { it.description }
            )
        }
    }

    /**
     * An empty list still counts as loaded.
     */
    fun setCameraModels(cameraList: List<CameraModel>) {
        cameraModels.clear()
        cameraModels.addAll(cameraList)
        camerasLoaded = true
        emitIfReady()
    }

    fun setDeviceModels(deviceList: List<DeviceModel>) {
        deviceModels.clear()
        deviceModels.addAll(deviceList)
        devicesLoaded = true
        emitIfReady()
    }
}
