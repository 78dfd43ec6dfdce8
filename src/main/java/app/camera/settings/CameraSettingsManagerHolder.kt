/*
 * Provides one process-wide camera settings manager, chosen on first access. The MVTU manager is
 * used when the video tab permission check passes, and the standard one otherwise. Because the
 * value is lazy, the choice is not revisited later.
 */
package app.camera.settings

import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AppHolder
import app.permissions.VideoTabAccessChecker

object CameraSettingsManagerHolder {

    private val featureChecker = SystemGroupStoreDelegate()

    private fun createSettingsManager(): LocalCameraSettingsManager = if(featureChecker.checkPermission(VideoTabAccessChecker())) {
        MvtuCameraSettingsManager(AppHolder().getAppInstance().context)
    } else {
        CameraSettingsManager(AppHolder().getAppInstance().context)
    }

    private val lazySettingsManager: Lazy<LocalCameraSettingsManager> = lazy { createSettingsManager() }

    /**
     * The settings manager instance.
     */
    @JvmStatic
    val settingsManager: LocalCameraSettingsManager
        get() = lazySettingsManager.value

}
