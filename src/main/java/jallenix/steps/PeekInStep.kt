/*
 * Defines an always-displayed post-installation step whose fragment factory receives the camera
 * and the page position.
 */
package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepPeekInFragment

/**
 * Post-Installation step showing the peek-in page.
 */
class PeekInStep : PostInstallationStep() {
    override fun shouldDisplay(): Boolean {
        return true
    }

    /**
     * Narrows the return type to the concrete peek-in fragment and requires a non-null camera,
     * unlike several sibling steps.
     */
    override fun createFragment(
        camera: SharedInstallingCamera,
        position: Int,
    ): PostInstallationStepPeekInFragment {
        return PostInstallationStepPeekInFragment.newInstance(
            camera,
            position,
        )
    }
}
