/*
 * Extends the simple text-and-image step with an instructions header, instruction content, and a
 * button title and action, all read from the same wrapper. The parent's init sets title, text and
 * image first, then this init adds the instruction fields, and createFragment packs all seven
 * values into one config for the fragment.
 */
package jallenix.steps

import app.jallenix.wizard.PostInstallationStepSimpleTextImageInstructionsConfig
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageInstructionsFragment

class SimpleTextImageInstructionsStep(postInstallationStepTypeWrapper: PostInstallationStepWrapper) :
    SimpleTextImageStep(postInstallationStepTypeWrapper) {
    /**
     * Runs after the superclass init, so the inherited title, text and image fields are already
     * set when this block runs.
     */
    init {
        mInstructionsHeader = postInstallationStepTypeWrapper.footer
        mInstructions = postInstallationStepTypeWrapper.recipients
        mButtonTitle = postInstallationStepTypeWrapper.hint
        mButtonAction = postInstallationStepTypeWrapper.connectionMode
    }

    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(
        camera: SharedInstallingCamera?,
        position: Int,
    ): PostInstallationStepSimpleTextImageInstructionsFragment {
        val config = PostInstallationStepSimpleTextImageInstructionsConfig(
            mTitle,
            mText,
            mImageLocation,
            mInstructionsHeader,
            mInstructions,
            mButtonTitle,
            mButtonAction,
        )
        return PostInstallationStepSimpleTextImageInstructionsFragment.newInstance(
            camera,
            position,
            config,
        )
    }
}
