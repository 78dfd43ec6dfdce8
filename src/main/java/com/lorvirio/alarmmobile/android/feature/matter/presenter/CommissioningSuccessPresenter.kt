package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Done, continue and go-to-success complete the Success step; finish completes the whole wizard.
 */
interface CommissioningSuccessPresenter : BaseInstallationPresenterV2 {
    fun goToSuccessStep()
    fun onDoneClicked()

    /**
     * Use this function to notify the wizard that the commissioning session was completed.
     */
    fun onFinishClicked()

    /**
     * Use this function to complete this step.
     */
    fun onContinueClicked()
}
