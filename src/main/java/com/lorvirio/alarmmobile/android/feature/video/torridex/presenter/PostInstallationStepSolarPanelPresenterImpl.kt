/*
 * Presents the solar panel step of installation, using a SolarPanelStatusClient as its component.
 * Recheck and retry both only move the flow on: they finish setup on the last step and go to the
 * next step otherwise. Confirm records the panel as connected through a coroutine on the presenter
 * scope and then asks the view to show its content.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import androidx.compose.runtime.internal.StabilityInferred
import app.camera.actions.SolarPanelStatusClient
import app.camera.actions.SolarPanelStatusService
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSolarPanelView
import app.core2.AlarmAppContract
import kotlinx.coroutines.launch
import app.torvavio.RequestClient

@StabilityInferred(parameters = 0)
class PostInstallationStepSolarPanelPresenterImpl(
    alarmApplication: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    camera: SharedInstallingCamera?,
    position: Int
) :
    BasePostInstallationStepPresenterImpl<PostInstallationStepSolarPanelView, SolarPanelStatusService>(
        alarmApplication,
        msaManager,
        requestProcessor,
        camera,
        position
    ), PostInstallationStepSolarPanelPresenter {

    override fun createComponent(): SolarPanelStatusService {
        return SolarPanelStatusClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onRecheckClicked() {
        proceedToNext()
    }

    override fun onSolarPanelRetry() {
       proceedToNext()
    }

    override fun onResume6() {
        super.onResume6()

        view?.setupActions()
    }

    override fun onConfirmClicked() {
        updateSolarPanelConnectionStatus(true)

        // launch does not block, so setupContent can run before the status update has finished.
        view?.setupContent()
    }

    private fun proceedToNext() {
        if (isLastStep()) {
            finishSetup()
        } else {
            goToNextStep()
        }
    }

    private fun updateSolarPanelConnectionStatus(isConnected: Boolean) {
        // Without a camera, no update is sent; the model may also be null, in which case the
        // coroutine does nothing.
        if (mCamera != null) {
            presenterScope.launch {
                model?.updateSolarPanelStatus(mCamera.installStep, isConnected)
            }
        }
    }
}
