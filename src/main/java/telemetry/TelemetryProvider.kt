/*
 * Single-method source of a LocalCameraSettingsManager; DefaultTelemetryProvider implements it.
 */
package telemetry

import app.camera.settings.LocalCameraSettingsManager

interface TelemetryProvider {

    fun provide(): LocalCameraSettingsManager
}
