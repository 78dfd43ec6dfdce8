/*
 * Defines an always-displayed post-installation step for the solar panel page. It passes the
 * possibly null camera and the page position to the fragment factory.
 */
package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSolarPanelFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Uses the Post Installation Step Solar Panel fragment.
 */
class SolarPanelStep : PostInstallationStep() {
    /**
     * Returning true keeps this step in the list built by createSteps.
     */
    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(
        camera: SharedInstallingCamera?,
        position: Int,
    ): AlarmFragment {
        return PostInstallationStepSolarPanelFragment.newInstance(
            camera,
            position,
        )
    }
}
