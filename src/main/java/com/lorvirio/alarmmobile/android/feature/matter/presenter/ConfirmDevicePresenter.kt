/*
 * Adds confirm, cancel and device-rejected callbacks to the base installation presenter contract.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

interface ConfirmDevicePresenter : BaseInstallationPresenterV2 {
    fun onConfirmClicked()
    fun onCancelClicked()
    fun onDeviceRejected()
}
