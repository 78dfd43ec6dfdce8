package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Presenter for entering a Wi-Fi name and password by hand. A network can be picked by list
 * position or typed by name.
 */
interface ManualWifiSetupPresenter : BaseInstallationPresenterV2 {
    /**
     * Called when [wifiName] text is changed.
     */
    fun onWifiNameChanged(wifiName: String)

    /**
     * Called when the security type at [selectedPosition] is picked.
     */
    fun onEncryptionSelected(selectedPosition: Int)

    /**
     * Called when [password] text is updated.
     */
    fun onPasswordChanged(password: String)

    /**
     * Called when selected [wifiName] and [wifiPassword] options are submitted.
     */
    fun saveNetwork(wifiName: String, wifiPassword: String)

    /**
     * Called when the encryption algorithm at [selectedPosition] is picked.
     */
    fun onAlgorithmSelected(selectedPosition: Int)
}
