/*
 * Defines a post-installation step for the battery-powered notification page that always displays
 * and builds its fragment from the camera, the page position and a newly created page item.
 */
package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepBrireVoBatteryPoweredNotificationPageItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepNotificationFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class BrireVoBatteryPoweredStep : PostInstallationStep() {
    /**
     * Always true, so createSteps in the step factory keeps this step whenever a wrapper maps to
     * it.
     */
    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(camera: SharedInstallingCamera?, position: Int): AlarmFragment {
        return PostInstallationStepNotificationFragment.newInstance(
            camera,
            position,
            PostInstallationStepBrireVoBatteryPoweredNotificationPageItem(),
        )
    }
}
