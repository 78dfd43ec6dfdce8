/*
 * Adds a retry callback and a back-navigation query to the base installation presenter contract
 * for commissioning error screens.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

interface BaseDeviceCommissioningErrorPresenter : BaseInstallationPresenterV2 {
    fun onRetryClicked()
    fun isBackAllowed(): Boolean
}
