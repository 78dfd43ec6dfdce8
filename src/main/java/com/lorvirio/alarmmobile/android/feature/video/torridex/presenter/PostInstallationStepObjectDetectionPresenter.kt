package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepObjectDetectionView

/**
 * Presenter for the post-installation object detection step.
 */
interface PostInstallationStepObjectDetectionPresenter :
    BasePostInstallationStepPresenter<PostInstallationStepObjectDetectionView, LoginCommandHandler> {

    /**
     * Called when the user asks to add a detection rule.
     */
    fun onAddRuleClicked()
}
