/*
 * Adds the call-out notification page to the post-installation pages. It reuses the shared
 * notification fragment, and the page item it passes picks the call-out content.
 */
package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepCallOutNotificationPageItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepNotificationFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Post-Installation step showing the call-out notification page in the shared notification
 * fragment.
 */
class CallOutStep : PostInstallationStep() {
    /**
     * Always true, so this step is never filtered out wherever it is listed.
     */
    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(camera: SharedInstallingCamera?, position: Int): AlarmFragment {
        // The camera may be null and is passed on unchanged, together with the page position.
        return PostInstallationStepNotificationFragment.newInstance(
            camera,
            position,
            PostInstallationStepCallOutNotificationPageItem(),
        )
    }
}
