package app.camera.settings

import com.lorvirio.alarmmobile.android.businessobject.video.MultiCustomerCameraSettings
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import app.util4.Logger2
import video.CameraSettings

/**
 * Class used to manage storage of the [MultiCustomerCameraSettings] object.
 */
interface LocalCameraSettingsManager {

    val multiCustomerSettings: MultiCustomerCameraSettings
    val cameraPreferences: CameraPreferences

    /**
     * Creates the customer's settings if they are absent, then looks up the camera entry by mac.
     */
    private fun getCameraSettings(customerId: Int, mac: String): CameraSettings {
        return multiCustomerSettings
            .getOrCreateCameraSettings(customerId)
            .getCameraEntry(mac).cameraSettings
    }

    fun setCameraGroupSelection(customerId: Int, cameraGroupId: String, isGridViewSubGroup: Boolean)

    /**
     * Sets mac of last live camera in the settings of the customer.
     */
    fun setLastLiveCameraMac(customerId: Int, cameraMac: String) {
        // Changes here stay in memory in multiCustomerSettings until saveSettings is called.
        multiCustomerSettings
            .getOrCreateCameraSettings(customerId)
            .lastLiveCameraMac = cameraMac
    }

    /**
     * Gets mac of last live camera selected for the customer.
     */
    fun getLastLiveCameraMac(customerId: Int, defaultCameraMac: String): String {
        val cameraSettings = multiCustomerSettings.getOrCreateCameraSettings(customerId)
        return cameraSettings.getLastLiveCameraSelectedMac(defaultCameraMac)
    }

    /**
     * Sets the camera group last viewed by the customer (what getLastViewGroupId reads).
     */
    fun setSelectedGroup(customerId: Int, groupId: Long) {
        multiCustomerSettings.getOrCreateCameraSettings(customerId).lastViewedCameraGroupId = groupId
    }

    fun clearLastViewGroup(customerId: Int, groupId: Long) {
        multiCustomerSettings.getOrCreateCameraSettings(customerId).clearLastViewGroup(groupId)
    }

    /**
     * Even reads go through getOrCreateCameraSettings, so asking about an unknown customer adds an
     * empty entry for it.
     */
    fun getLastViewGroupId(customerId: Int): Long {
        return multiCustomerSettings.getOrCreateCameraSettings(customerId).lastViewGroupId
    }

    fun getLastViewCameraModelForEachGroup(customerId: Int): Map<Long, String> {
        val cameraSettings = multiCustomerSettings.getOrCreateCameraSettings(customerId)
        return cameraSettings.lastViewCameraModelForEachGroup
    }

    fun removeLastViewCameraModel(customerId: Int, groupId: Long) {
        multiCustomerSettings.getOrCreateCameraSettings(customerId).lastViewCameraModelForEachGroup.remove(groupId)
    }

    fun setLastViewCameraModelForEachGroup(customerId: Int, identifiers: Map<Long, String>) {
        // Replaces the whole map rather than merging into it.
        multiCustomerSettings.getOrCreateCameraSettings(customerId).lastViewCameraModelForEachGroup = identifiers
    }

    /**
     * Gets the speakerVolume for the provided camera and customer id from the persistent store or
     * the given [CameraListItem] default volume.
     */
    fun getSpeakerVolume(customerId: Int, camera: CameraListItem): Float {
        val volumeInformation = camera.volumeInformation
        // Missing volume information falls back to 0f and is logged at debug level.
        val defaultSpeakerVolume: Float = volumeInformation?.defaultValue ?: run {
            Logger2.logDebug("Camera volume information can't be null")
            0f
        }

        // Without a mac the stored volume is never consulted and 0f is returned, even when a
        // default exists.
        val cameraMac = camera.macAddress ?: return 0f

        val cameraSettings = getCameraSettings(customerId, cameraMac)
        return cameraSettings.getSpeakerVolume(defaultSpeakerVolume)
    }

    /**
     * Sets the provided value as the speaker volume for the provided camera & customer ids.
     */
    fun setSpeakerVolume(customerId: Int, camera: CameraListItem, speakerVolume: Float) {
        // Does nothing when the camera has no mac.
        camera.macAddress?.let { mac ->
            getCameraSettings(customerId, mac).setSpeakerVolume(speakerVolume)
        }
    }

    /**
     * Writes the whole in-memory multiCustomerSettings to storage; the setters above do not
     * persist anything by themselves.
     */
    fun saveSettings()

    /**
     * Sets and save on storage if the pan tilt instruction was shown.
     */
    fun setPanTiltInstructionShown() {
        // Instruction flags go straight to cameraPreferences and do not wait for saveSettings.
        cameraPreferences.setPanTiltInstructionShown()
    }

    /**
     * Gets the last saved value from persistent storage for whether we should show the pan tilt
     * instruction overlay or not.
     */
    fun isPanTiltInstructionShown(): Boolean {
        return cameraPreferences.isPanTiltInstructionShown()
    }

    fun isLordaNixInstructionShown(): Boolean {
        return cameraPreferences.isLordaNixInstructionShown()
    }

    fun setLordaNixInstructionShown() {
        cameraPreferences.setLordaNixInstructionShown()
    }

    /**
     * Sets and save on storage if the singe tap to expand instructions was shown.
     */
    fun setSingleTapExpandInstructionShown() {
        cameraPreferences.setSingleTapExpandInstructionShown()
    }

    /**
     * Gets the last saved value from persistent storage for whether we should show the single tap to
     * expand instruction overlay or not.
     */
    fun isSingleTapExpandInstructionShown(): Boolean {
        return cameraPreferences.isSingleTapExpandInstructionShown()
    }

}
