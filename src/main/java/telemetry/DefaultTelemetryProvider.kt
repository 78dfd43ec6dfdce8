/*
 * Supplies the settings manager that CameraSettingsManagerHolder currently holds, read again on
 * each call.
 */
package telemetry

import app.camera.settings.CameraSettingsManagerHolder
import app.camera.settings.LocalCameraSettingsManager

class DefaultTelemetryProvider : TelemetryProvider {

    override fun provide(): LocalCameraSettingsManager {
        return CameraSettingsManagerHolder.settingsManager
    }
}
