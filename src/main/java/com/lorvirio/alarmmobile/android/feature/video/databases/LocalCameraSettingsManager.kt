/*
 * Keeps every customer's camera settings in memory, parsed once from the adapter's JSON when the
 * manager is built. Each getter and setter reaches a customer's entry through
 * getOrCreateCameraSettings, and per-camera values are further keyed by MAC address. Setters only
 * change the in-memory object; nothing reaches storage until saveCameraSettings serializes the
 * whole object back through the adapter. The instruction-dialog flags skip the in-memory object
 * and read or write the adapter directly, so they persist at once.
 */
package com.lorvirio.alarmmobile.android.feature.video.databases

import video.CameraSettings
import com.lorvirio.alarmmobile.android.businessobject.video.MultiCustomerCameraSettings
import app.util3.GsonHolder
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.google.gson.Gson

class LocalCameraSettingsManager(private val cameraSettingsAdapter: CameraSettingsAdapter) {

    private val gson: Gson = GsonHolder.gson
    /**
     * Parsed a single time in the constructor; JSON saved to the adapter afterwards by other code
     * is not reloaded into this instance.
     */
    private val multiCustomerCameraSettings: MultiCustomerCameraSettings =
            gson.fromJson(cameraSettingsAdapter.getAllCustomersVideoCameraSettings(), MultiCustomerCameraSettings::class.java)

    /**
     * Chains the customer lookup with the MAC lookup, so per-camera reads and writes share one
     * path into the in-memory object.
     */
    private fun getCameraSettingsForCamera(customerId: Int, mac: String): CameraSettings {
        return multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).getCameraForMac(mac).cameraSettings
    }

    /**
     * Get a camera's upstream speaker volume and take the default into account.
     *
     * @param customerId Customer Id
     * @param camera The camera/list item to check
     * @return Return CameraVolumeInformation.getDefaultValue() if getUpstreamCameraSpeakerVolume is being called for the
     * first time on a camera.
     *
     * Return the saved value on a camera object, which could have been set through
     * [LocalCameraSettingsManager.setUpstreamCameraSpeakerVolume]
     */
    fun getUpstreamCameraSpeakerVolume(customerId: Int, camera: CameraListItem): Float {
        val cameraVolumeDefault = camera.volumeInformation
        val defaultVolume = when (cameraVolumeDefault) {
            // A missing volume description is logged and treated as a default of 0.0 rather than
            // failing.
            null -> {
                BaseLogger.e("Camera volume information can't be null")
                0.0f
            }
            else -> cameraVolumeDefault.defaultValue
        }
        // Throws NullPointerException when the camera has no MAC address, since per-camera
        // settings are keyed by it.
        val mac = camera.macAddress!!
        // The stored camera settings receive the default and decide whether a saved volume
        // replaces it.
        return getCameraSettingsForCamera(customerId, mac).getUpstreamCameraSpeakerVolume(defaultVolume)
    }

    fun setUpstreamCameraSpeakerVolume(customerId: Int, camera: CameraListItem, volume: Float) {
        val mac = camera.macAddress!!
        // Only updates memory; call saveCameraSettings to keep the new volume.
        getCameraSettingsForCamera(customerId, mac).upstreamCameraSpeakerVolume = volume
    }

    fun getLastLiveCameraSelectedMac(customerId: Int, defaultCameraMac: String): String {
        return multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).getLastLiveCameraSelectedMac(defaultCameraMac)
    }

    fun setLastLiveCameraSelectedMac(customerId: Int, cameraMac: String) {
        multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).lastLiveCameraSelectedMac = cameraMac
    }

    /**
     * deleteGroup is passed through unchanged; its effect is decided by the customer's settings
     * object.
     */
    fun setLastLiveCameraGroupSelectedId(customerId: Int, cameraGroupId: String, deleteGroup: Boolean) {
        multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).setLastLiveCameraGroupSelectedId(cameraGroupId, deleteGroup)
    }

    fun getLastContinuousCameraSelectedMac(customerId: Int, defaultCameraMac: String): String {
        return multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).getLastContinuousCameraSelectedMac(defaultCameraMac)
    }

    fun setLastContinuousCameraSelectedMac(customerId: Int, cameraMac: String) {
        multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).lastContinuousCameraSelectedMac = cameraMac
    }

    fun setLastViewedCameraGroupId(customerId: Int, groupId: Long) {
        multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).lastViewedCameraGroupId = groupId
    }

    fun getLastViewedCameraGroupId(customerId: Int): Long {
        return multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).lastViewedCameraGroupId
    }

    fun setLastViewCameraModelForEachGroup(customerId: Int, identifiers: Map<Long, String>) {
        multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).lastViewCameraModelForEachGroup = identifiers
    }

    fun getLastViewCameraModelForEachGroup(customerId: Int): Map<Long, String> {
        return multiCustomerCameraSettings.getOrCreateCameraSettings(customerId).lastViewCameraModelForEachGroup
    }

    /**
     * Writes the entire multi-customer object as one JSON string, replacing what was stored, so
     * unsaved setter changes for any customer are lost if this is skipped.
     */
    fun saveCameraSettings() {
        cameraSettingsAdapter.saveAllCustomersVideoCameraSettings(gson.toJson(multiCustomerCameraSettings))
    }

    /**
     * Unlike the settings above, dialog flags go straight to the adapter and need no save call.
     */
    fun hasShownPantiltInstructionDialog(): Boolean = cameraSettingsAdapter.hasShownPantiltInstructionDialog()

    fun showedPantiltInstructionDialog() {
        cameraSettingsAdapter.showedPantiltInstructionDialog()
    }

    fun hasShownSingleTapToExpandInstructionDialog(): Boolean =
            cameraSettingsAdapter.hasShownSingleTapToExpandInstructionDialog()

    fun showedSingleTapToExpandInstructionDialog() {
        cameraSettingsAdapter.showedSingleTapToExpandInstructionDialog()
    }

    /**
     * Backed by the adapter's seasonal dialog flag.
     */
    fun hasShownLordaNixInstructionDialog(): Boolean =
        cameraSettingsAdapter.hasShownSeasonalInstructionDialog()

    fun showedLordaNixInstructionDialog() {
        cameraSettingsAdapter.showedSeasonalInstructionInstructionDialog()
    }
}
