/*
 * Declares the button actions of the screen shown after Nami devices are added, with a command
 * handler as its component.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiSuccessfullyAddedDevicesView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface NamiSuccessfullyAddedDevicesPresenter:
    BasePresenter<NamiSuccessfullyAddedDevicesView, LoginCommandHandler> {

    fun onFinishClicked()

    fun onAddMoreClicked()

    fun onViewDevicesClicked()

    fun onHelpClicked()

    fun onSettingsClicked()

}
