/*
 * Presenter contract for the Bluetooth access instructions screen and the step that follows it.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

interface AllowBluetoothAccessPresenter : BaseInstallationPresenterV2 {

    fun showAccessInstructions()

    fun openBleConnectSetup()
}
