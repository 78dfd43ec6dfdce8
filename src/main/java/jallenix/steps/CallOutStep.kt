package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepCallOutNotificationPageItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationCallOutFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Post-Installation step showing the call-out notification page.
 */
class CallOutStep : PostInstallationStep() {
    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(camera: SharedInstallingCamera?, position: Int): AlarmFragment {
        return PostInstallationCallOutFragment.newInstance(
            camera,
            position,
            PostInstallationStepCallOutNotificationPageItem(),
        )
    }
}
