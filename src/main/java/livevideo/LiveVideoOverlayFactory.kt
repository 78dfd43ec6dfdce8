/*
 * Supplies the camera overlay settings manager from the shared holder.
 */
package livevideo

import app.camera.settings.CameraSettingsManagerHolder
import app.camera.settings.LocalCameraSettingsManager

class LiveVideoOverlayFactory {
    /**
     * Creates nothing; each call returns whatever manager the holder has at that moment.
     */
    fun createOverlayConfig(): LocalCameraSettingsManager {
        return CameraSettingsManagerHolder.settingsManager
    }
}
