/*
 * Follows the same load-once, save-explicitly flow as CameraSettingsManager, but reads and writes
 * the settings JSON under MVTU_CAMERA_SETTINGS_KEY. As a result, MVTU settings and standard
 * settings are kept apart in the same preferences file, and neither overwrites the other.
 */
package app.camera.settings

import android.content.Context
import app.util3.GsonHolder
import com.lorvirio.alarmmobile.android.businessobject.video.MultiCustomerCameraSettings
import com.google.gson.Gson

/**
 * Class used to manage storage of the [MultiCustomerCameraSettings] object.
 */
internal class MvtuCameraSettingsManager(
    context: Context,
    dependencyProvider: CameraPreferencesFactory = CameraPreferencesFactory()
) : LocalCameraSettingsManager {

    val gson: Gson = GsonHolder.gson
    override val cameraPreferences: CameraPreferences = dependencyProvider.createPreferences(context)

    /**
     * When nothing is stored yet, the preferences return "{}", which Gson turns into a fresh
     * settings object rather than null.
     */
    override val multiCustomerSettings: MultiCustomerCameraSettings =
        gson.fromJson(cameraPreferences.loadJson(MVTU_CAMERA_SETTINGS_KEY), MultiCustomerCameraSettings::class.java)

    override fun setCameraGroupSelection(customerId: Int, cameraGroupId: String, isGridViewSubGroup: Boolean) {
        multiCustomerSettings.getOrCreateCameraSettings(customerId)
            .setCameraGroupSelection(cameraGroupId, isGridViewSubGroup)
    }

    override fun saveSettings() {
        cameraPreferences.saveJson(MVTU_CAMERA_SETTINGS_KEY, gson.toJson(multiCustomerSettings))
    }

    companion object {
        /**
         * The shared preferences key for the stored MVTU camera settings JSON.
         */
        private const val MVTU_CAMERA_SETTINGS_KEY: String = "MVTU_CAMERA_SETTINGS_KEY"
    }
}
