/*
 * Builds the CameraPreferences used by the settings managers, backed by SharedCameraPreferences.
 */
package app.camera.settings

import android.content.Context

internal class CameraPreferencesFactory {
    fun createPreferences(context: Context): CameraPreferences {
        return SharedCameraPreferences(context)
    }
}
