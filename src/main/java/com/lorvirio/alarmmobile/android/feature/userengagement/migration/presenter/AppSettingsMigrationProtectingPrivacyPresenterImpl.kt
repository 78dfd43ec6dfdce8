/*
 * Runs the privacy step of the migration. Once ready, it shows the message and button label held
 * by the flow controller. Accepting through onFlowFinished and refusing through onDecline both go
 * through applyPrivacyChoice, which records the choice and moves on.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.analytics2.AuthStatus
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.settings2.AnalyticsAuthStatusActions
import app.settings2.AnalyticsAuthStatusController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationProtectingPrivacyView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AppSettingsMigrationProtectingPrivacyPresenterImpl(application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2()) : AlarmPresenterImpl<AppSettingsMigrationProtectingPrivacyView, AnalyticsAuthStatusActions>(application, msaManager, requestProcessor), AppSettingsMigrationProtectingPrivacyPresenter {

    private lateinit var flowController: AppSettingsMigrationFlowController

    override fun createComponent(): AnalyticsAuthStatusActions {
        return AnalyticsAuthStatusController(host, errorHandler, this)
    }

    /**
     * flowController must already be set here, because reading the lateinit property before
     * showMigrationFlow throws.
     */
    override fun onReady2() {
        super.onReady2()
        view?.showPrivacyScreen(flowController.privacyScreenMessage, flowController.privacyScreenButtonLabel)
    }

    override fun onFlowFinished() {
        applyPrivacyChoice(agreed = true)
    }

    override fun onDecline() {
        applyPrivacyChoice(agreed = false)
    }

    override fun showMigrationFlow(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }

    /**
     * Example: agreed = false turns Firebase analytics off, sends the authStatus of
     * DISABLED_BY_USER_DURING_ONBOARDING for the customer, and then navigates. The status send is
     * skipped when model is null, but the other steps still run.
     */
    private fun applyPrivacyChoice(agreed: Boolean) {
        flowController.setFirebaseAnalyticsEnabled(host.context, agreed)
        model?.setAnalyticsAuthStatus(host.customerId, (if (agreed) {
            AuthStatus.ENABLED_BY_USER_DURING_ONBOARDING
        } else {
            AuthStatus.DISABLED_BY_USER_DURING_ONBOARDING
        }).authStatus)
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }
}
