/*
 * Contract for the solar panel installation step, adding recheck, retry and confirm actions on top
 * of the base step presenter.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.camera.actions.SolarPanelStatusService
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSolarPanelView

interface PostInstallationStepSolarPanelPresenter :
    BasePostInstallationStepPresenter<PostInstallationStepSolarPanelView, SolarPanelStatusService> {

    fun onRecheckClicked()

    fun onSolarPanelRetry()

    fun onConfirmClicked()
}
