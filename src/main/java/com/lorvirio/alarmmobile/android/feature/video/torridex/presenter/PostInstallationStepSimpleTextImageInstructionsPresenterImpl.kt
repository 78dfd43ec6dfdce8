/*
 * Presents a post-installation step whose title, text, image, instructions and button label all
 * come from the supplied configuration and are pushed to the view on each resume. The button's
 * behaviour is fixed by the configured action. Only the doorbell install action on the last step
 * is handled: it marks the shared camera as needing prerequisites and navigates to camera model
 * selection.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageInstructionsView
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.util4.Logger2
import app.torvavio.RequestClient
import jallenix.steps.DoorbellInstallAction
import app.jallenix.wizard.PostInstallationStepSimpleTextImageInstructionsConfig

@StabilityInferred(parameters = 0)
class PostInstallationStepSimpleTextImageInstructionsPresenterImpl(
    alarmApplication: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    camera: SharedInstallingCamera?,
    position: Int,
    config: PostInstallationStepSimpleTextImageInstructionsConfig,

    ) :
    BasePostInstallationStepPresenterImpl<PostInstallationStepSimpleTextImageInstructionsView, LoginCommandHandler>(
        alarmApplication,
        msaManager,
        requestProcessor,
        camera,
        position
    ), PostInstallationSimpleTextImageInstructionsPresenter {

    private val instructionsConfig: PostInstallationStepSimpleTextImageInstructionsConfig = config

    /**
     * Read once from the configuration at construction.
     */
    private val buttonAction: DoorbellInstallAction = config.buttonAction

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onInstallButtonClicked() {
        // Both conditions are needed; the install action on any earlier step falls through to the
        // error log.
        if (buttonAction == DoorbellInstallAction.INSTALL_DOORBELL && isLastStep()) {
            mCamera.setNeedsPrerequisites(true)
            view?.navigateToCameraModelSelection()
        } else {
            // Any other case only logs an error, so the tap has no visible effect.
            Logger2.logError("onPostInstallStepButtonClicked unrecognized PostInstallationStepButtonActionEnum")
        }
    }

    override fun onResume6() {
        super.onResume6()

        // The values are re-sent on every resume, so the view is refilled from the configuration
        // each time the step comes back.
        view?.run {
            setTitle(instructionsConfig.title)
            showText(instructionsConfig.text)
            loadImage(instructionsConfig.imageLocation)
            setInstructionsHeader(instructionsConfig.instructionsHeader)
            showInstructions(instructionsConfig.instructions)
            setButtonTitle(instructionsConfig.buttonTitle)
        }
    }
}
