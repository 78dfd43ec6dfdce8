/*
 * Declares the presenter for a post-installation step that shows simple text and image
 * instructions; it adds only an install-button handler to the base step contract.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageInstructionsView

interface PostInstallationSimpleTextImageInstructionsPresenter :
    BasePostInstallationStepPresenter<PostInstallationStepSimpleTextImageInstructionsView, LoginCommandHandler> {

    /**
     * Called when the step's install button is clicked.
     */
    fun onInstallButtonClicked()
}
