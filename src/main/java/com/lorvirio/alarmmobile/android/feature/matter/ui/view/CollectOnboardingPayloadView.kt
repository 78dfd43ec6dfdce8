package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CollectOnboardingPayloadPresenter
import matter.wizard.MatterWizardProvider

/**
 * Interface representing the view used to collect the matter onboarding payload data.
 */
interface CollectOnboardingPayloadView : MvpView<CollectOnboardingPayloadPresenter>, MatterWizardProvider {

    /**
     * Sets the visibility of the onboarding payload to [shouldShow].
     */
    fun setPayloadVisible(shouldShow: Boolean)

    /**
     * Shows the QR code scanner.
     */
    fun showScanner()

    /**
     * Shows a manual entry view.
     */
    fun showManualEntry()

    /**
     * Called when a payload error occurs.
     */
    fun showPayloadError()

    /**
     * Hides the QR code scanner.
     */
    fun hideScanner()

    /**
     * Called in order to show the progress bar view.
     */
    fun showProgress()

    /**
     * Called when the fence has been updated.
     */
    fun onFenceUpdated()

    /**
     * Will enable the action based on the boolean [isEnabled].
     */
    fun setActionEnabled(isEnabled: Boolean)

    /**
     * Will navigate back the user on the workflow.
     */
    fun navigateBack()
}
