package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui

/**
 * The device-naming step of an installation: the name field, its length limit and its error.
 */
interface NameDeviceView : BaseInstallationViewV2 {
    fun dismissError()

    fun playZoomAnimation()

    fun hideKeyboard()

    fun setMaxLength(maxLength: Int)

    fun showErrorMessage(errorMessage: String)

    fun onNameAccepted()

    fun clearInput()
}
