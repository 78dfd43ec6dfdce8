/*
 * Declares the calls a view makes on the presenter of the Wi-Fi connect step of device
 * installation: starting, cancelling, retrying and resuming the connection, navigating, and
 * refreshing progress.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

interface DeviceNetworkConnectPresenter : BaseInstallationPresenterV2 {

    fun resumeConnectionStatus()

    fun onConnectStarted()

    fun onCancel()

    fun updateProgress()

    fun showWifiNetworkSelection()

    fun showVerifyStatusLedStep()

    fun onNavigateBack()

    fun onRetryWifiConnection()

    fun onWifiCredentialsAccepted()
}
