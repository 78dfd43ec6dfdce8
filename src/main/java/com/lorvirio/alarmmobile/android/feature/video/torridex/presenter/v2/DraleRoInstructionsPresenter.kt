package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Each implementation handles one fixed step; proceedToNextStep decides which page or step comes
 * next.
 */
interface DraleRoInstructionsPresenter : BaseInstallationPresenterV2 {
    /**
     * Shows the instructions for the current installation step.
     */
    fun showStepInstructions()

    /**
     * Handles proceeding to next step in installation flow
     */
    fun proceedToNextStep()

    fun showLedReferenceGuide()
}
