/*
 * Describes a post-installation step that shows an image, text and title together with an
 * instructions header, a list of instructions and one button, and builds the fragment that
 * displays it. The step always reports itself as supported. When asked for its fragment, it packs
 * the inherited title, text and image location with its own fields into one config. That config
 * goes to the fragment factory along with the camera and the step count.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

import app.jallenix.wizard.PostInstallationStepSimpleTextImageInstructionsConfig
import jallenix.steps.DoorbellInstallAction
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageInstructionsFragment

class PostInstallationStepSimpleTextImageWithInstructions(
        imageLocation: String,
        text: String,
        title: String,
        private val mInstructionsHeader: String,
        private val mInstructions: List<String>,
        private val mButtonTitle: String,
        private val mButtonAction: PostInstallationStepButtonActionEnum
) : PostInstallationStepSimpleTextImage(imageLocation, text, title) {

    override fun isSupported(): Boolean = true

    override fun getPostInstallationFragment(camera: SharedInstallingCamera,
                                             numberOfSteps: Int): PostInstallationStepSimpleTextImageInstructionsFragment {
        // The button action is converted through its numeric value, so each
        // PostInstallationStepButtonActionEnum value needs a DoorbellInstallAction with the same
        // value.
        return PostInstallationStepSimpleTextImageInstructionsFragment.newInstance(
                camera,
                numberOfSteps,
                PostInstallationStepSimpleTextImageInstructionsConfig(mTitle, mText, mImageLocation, mInstructionsHeader,
                                                                      mInstructions, mButtonTitle,
                                                                      DoorbellInstallAction.fromValue(mButtonAction.value))
        )
    }

}
