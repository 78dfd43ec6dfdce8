package app.googlesignin

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.settings.LocalCameraSettingsManager

/**
 * This class persists the local camera settings when the lifecycle owner stops.
 */
class LocalCameraSettingsObserver(
    private val localCameraSettingsManager: LocalCameraSettingsManager
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Saving on every stop keeps the settings even if no later lifecycle callback arrives
        // before the process ends.
        localCameraSettingsManager.saveSettings()
    }
}
