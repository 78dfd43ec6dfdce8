package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Post-Installation step which should not display.
 */
class NoStep : PostInstallationStep() {
    /**
     * Always false, so createSteps never keeps this step.
     */
    override fun shouldDisplay(): Boolean {
        return false
    }

    /**
     * Since the page shouldn't be displayed, no fragment is created for it.
     */
    override fun createFragment(camera: SharedInstallingCamera, position: Int): AlarmFragment? {
        // Never reached through createSteps, because this step is filtered out first.
        return null
    }
}
