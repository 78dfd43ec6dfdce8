package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * BasePresenter for Matter commissioning progress screen.
 *
 */
interface BaseDeviceCommissioningProgressPresenter : BaseInstallationPresenterV2 {
    /**
     * Handles on cancel button clicked.
     */
    fun onCancelClicked()
}
