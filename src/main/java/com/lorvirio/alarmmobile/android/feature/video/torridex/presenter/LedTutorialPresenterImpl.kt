/*
 * Shows the LED verification step for one installable model and sends the user onward. On view
 * creation it takes the first installable install-method group and shows its LED text and
 * animation. The wording is camera-specific or generic depending on whether the model is a
 * CameraModel. Navigation then goes to the location screen, the naming screen or the web guide.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import app.jallenix.wizard.DeviceBrand
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallMethodsGroupProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.LedTutorialView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class LedTutorialPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val installableModel: InstallableModel
) : AlarmPresenterImpl<LedTutorialView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
), LedTutorialPresenter {

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * Ends the installation first, then opens the web guide for the model's description.
     */
    override fun onFinishClicked() {
        view?.finishInstallation()
        view?.openWebGuide(installableModel.description)
    }

    /**
     * Finds the first installable group properties.
     *
     * @param installMethodsGroupProperties
     * @return the properties or null
     */
    private fun findInstallableGroup(installMethodsGroupProperties: List<InstallMethodsGroupProperties>): InstallMethodsGroupProperties? {
        return installMethodsGroupProperties.firstOrNull { it.isInstallable }
    }

    private fun isCameraModel(installableModel: InstallableModel): Boolean {
        return installableModel is CameraModel
    }

    private fun showVerificationText() {
        if (isCameraModel(installableModel)) {
            view?.showVerifyLedText()
        } else {
            view?.showVerifyDeviceMessage()
        }
    }

    /**
     * An empty group list shows nothing. A non-empty list always gets the verification text, and
     * the LED description and GIF appear only when some group is installable.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        val properties = installableModel.installMethodsGroups
        if (properties.isNotEmpty()) {
            showVerificationText()
            val selectedInstallMethod = findInstallableGroup(properties)
            if (selectedInstallMethod != null) {
                view?.showLedDescription(selectedInstallMethod.ledDescription)
                view?.showLedGif(selectedInstallMethod.ledInstructionImageUrl)
            } else {
                Logger2.logDebug("No supported installation group properties found.")
            }
        }
    }

    /**
     * handleBackPress is called first on every use. The location screen opens only if it returns
     * true and the model is a SKYBELL CameraModel; otherwise the naming screen opens. A null view
     * makes the check false and the fallback a no-op.
     */
    override fun goToNextStep() {
        if (view?.handleBackPress() == true
            && isCameraModel(installableModel)
            && installableModel.installMethod == DeviceBrand.SKYBELL
        ) {
            view?.openLocationScreen(installableModel as CameraModel)
        } else {
            view?.openNameCamera(installableModel)
        }
    }
}
