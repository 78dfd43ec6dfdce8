/*
 * Keeps every customer's camera settings in one in-memory MultiCustomerCameraSettings object,
 * loaded once from stored JSON at construction. Changes made through this class or the interface
 * defaults alter only that object. saveSettings serializes it with Gson and writes it back under
 * CAMERA_SETTINGS_KEY, so unsaved changes are lost with the instance.
 */
package app.camera.settings

import android.content.Context
import app.util3.GsonHolder
import com.lorvirio.alarmmobile.android.businessobject.video.MultiCustomerCameraSettings
import com.google.gson.Gson

/**
 * Class used to manage storage of the [MultiCustomerCameraSettings] object.
 */
internal class CameraSettingsManager(
    context: Context,
    dependencyProvider: CameraPreferencesFactory = CameraPreferencesFactory()
) : LocalCameraSettingsManager {

    val gson: Gson = GsonHolder.gson
    /**
     * This must be declared before multiCustomerSettings, because that initializer reads from it.
     * Reversing the order would use it before it is assigned.
     */
    override val cameraPreferences: CameraPreferences = dependencyProvider.createPreferences(context)

    override val multiCustomerSettings: MultiCustomerCameraSettings =
        gson.fromJson(cameraPreferences.loadJson(CAMERA_SETTINGS_KEY), MultiCustomerCameraSettings::class.java)

    override fun setCameraGroupSelection(customerId: Int, cameraGroupId: String, isGridViewSubGroup: Boolean) {
        multiCustomerSettings.getOrCreateCameraSettings(customerId)
            .setCameraGroupSelection(cameraGroupId, isGridViewSubGroup)
    }

    override fun saveSettings() {
        cameraPreferences.saveJson(CAMERA_SETTINGS_KEY, gson.toJson(multiCustomerSettings))
    }

    companion object {
        /**
         * The shared preferences key for the stored camera settings JSON.
         */
        private const val CAMERA_SETTINGS_KEY: String = "CAMERA_SETTINGS_KEY"
    }
}
