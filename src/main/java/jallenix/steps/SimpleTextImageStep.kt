/*
 * Base post-installation step for pages with a static image, a title and body text. Its init
 * copies three wrapper values into inherited fields, and createFragment passes them, with the
 * camera and the position, to the fragment factory.
 */
package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Baseline Post-Installation step which shows a static image, title text, and body text.
 */
open class SimpleTextImageStep(postInstallationStepWrapper: PostInstallationStepWrapper) :
    PostInstallationStep() {
    /**
     * Subclasses rely on these fields being set here, because their own init blocks run afterwards
     * and their configs reuse these values.
     */
    init {
        mImageLocation = postInstallationStepWrapper.title
        mText = postInstallationStepWrapper.text
        mTitle = postInstallationStepWrapper.subtitle
    }

    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(
        camera: SharedInstallingCamera?,
        position: Int,
    ): AlarmFragment {
        return PostInstallationStepSimpleTextImageFragment.newInstance(
            camera,
            position,
            mImageLocation,
            mText,
            mTitle,
        )
    }
}
