/*
 * Defines a post-installation step for the object detection page that always displays and passes
 * the possibly null camera and the page position unchanged to the fragment factory.
 */
package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepObjectDetectionFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Post-Installation step showing the object detection page.
 */
class ObjectDetectionStep : PostInstallationStep() {
    override fun shouldDisplay(): Boolean {
        return true
    }

    /**
     * Accepts a null camera and does not check it before passing it on.
     */
    override fun createFragment(
        camera: SharedInstallingCamera?,
        position: Int,
    ): AlarmFragment {
        return PostInstallationStepObjectDetectionFragment.newInstance(
            camera,
            position,
        )
    }
}
