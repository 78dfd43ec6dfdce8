/*
 * Presenter contract for the device-naming step: checking a name, filtering text edits and saving
 * the chosen name.
 */
package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter

import app.jallenix.wizard.InputTextDetails

interface NameDevicePresenter : BaseInstallationPresenterV2 {

    fun isValidDeviceName(deviceName: String?): Boolean

    fun formatNameDiff(
        newInput: InputTextDetails,
        existingInput: InputTextDetails
    ): CharSequence?

    fun saveDeviceName(deviceName: String)
}
