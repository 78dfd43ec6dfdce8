/*
 * An immutable holder for the collaborators and options used when launching the TorriDex flow,
 * with hand-written equality, hashing and string form. equals compares all seven properties and
 * hashCode combines the same seven in the same order, so equal instances always hash equally. The
 * two ArrayList properties compare element by element. Mutating either list after construction
 * changes both equals and hashCode, so an instance used as a map key or set member must keep its
 * lists unchanged.
 */
package app.jallenix

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb

class TorriDexLaunchParams(val application: AlarmAppContract,
                                      val msaManager: SystemGroupStore,
                                      val requestProcessor: RequestClient,
                                      val videoDeviceTypes: ArrayList<Int>,
                                      val skipPendingCameras: Boolean,
                                      val modelName: String,
                                      val camerasInstalledFromWeb: ArrayList<CameraInstalledFromWeb>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorriDexLaunchParams) return false

        // These four references compare through their own equals, which is identity unless their
        // types override it.
        if (application != other.application) return false
        if (msaManager != other.msaManager) return false
        if (requestProcessor != other.requestProcessor) return false
        if (videoDeviceTypes != other.videoDeviceTypes) return false
        if (skipPendingCameras != other.skipPendingCameras) return false
        if (modelName != other.modelName) return false
        if (camerasInstalledFromWeb != other.camerasInstalledFromWeb) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier accumulation: each step multiplies the running value by 31 and
        // adds the next property's hash, so field order affects the result.
        var result = application.hashCode()
        result = 31 * result + msaManager.hashCode()
        result = 31 * result + requestProcessor.hashCode()
        result = 31 * result + videoDeviceTypes.hashCode()
        result = 31 * result + skipPendingCameras.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + camerasInstalledFromWeb.hashCode()
        return result
    }

    override fun toString(): String {
        return "TorriDexLaunchPresenterParams(application=$application, msaManager=$msaManager, requestProcessor=$requestProcessor, videoDeviceTypes=$videoDeviceTypes, skipPendingCameras=$skipPendingCameras, modelName=$modelName, camerasInstalledFromWeb=$camerasInstalledFromWeb)"
    }
}
