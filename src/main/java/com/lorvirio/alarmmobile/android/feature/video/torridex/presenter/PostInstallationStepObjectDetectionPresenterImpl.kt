/*
 * Presents the object detection step of the post-installation flow, where the user can add a rule
 * or move on. onAddRuleClicked logs an analytics event and opens the rule-creation web screen for
 * the shared camera at this step's index. Moving on takes two Next taps. The first tap only shows
 * a recording-rule warning and sets the skipped flag. The second tap hands off to the base
 * presenter's Next handling and logs a skip event.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import app.analytics5.PendoAnalytics as Analytics
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepObjectDetectionView
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.screen2.ScreenId

@StabilityInferred(parameters = 0)
class PostInstallationStepObjectDetectionPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    camera: SharedInstallingCamera?,
    position: Int,
) : BasePostInstallationStepPresenterImpl<PostInstallationStepObjectDetectionView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor,
    camera,
    position
),
    PostInstallationStepObjectDetectionPresenter {

    init {
        this.useCustomMenu = true
    }

    /**
     * Once set, this stays true, because nothing here clears it; after the first warning, every
     * later Next tap advances.
     */
    private var skipped = false

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onAddRuleClicked() {
        Analytics.trackEvent(OBJECT_DETECTION_ADD_RULE)
        view?.let { it.showWebView(ScreenId.ANALYTICS_RULE_CREATION, mCamera, stepIndex) }
    }

    override fun onNextClicked() {
        if (skipped) {
            super.onNextClicked()
            Analytics.trackEvent(OBJECT_DETECTION_SKIP)
        } else {
            view?.showRecordingRuleWarning()
            skipped = true
        }
    }

    companion object {
        private const val OBJECT_DETECTION_ADD_RULE = "AddRule"
        private const val OBJECT_DETECTION_SKIP = "Skip"
    }
}
