/*
 * Drives the summary page of the app-settings migration wizard: on first ready it fetches a push
 * token, sends the migration request, and on the response records which features succeeded before
 * rendering the summary. responseReceived keeps a later onReady2 from sending the request again;
 * it shows the stored summary instead. The flow controller given through showMigrationFlow is read
 * throughout, so it must be set before onReady2 runs or a response arrives. Finishing the flow
 * closes the wizard.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.firebase.FirebaseTokenHandler
import pushdeps.DefaultDependencies
import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.callback.Callback
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.settings2.AppSettingsMigrationActions
import app.settings2.AppSettingsMigrationController
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationSummaryPageView
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.webservice.coroutine.ResponseBase
import migration.MigrateAppSettings

class AppSettingsMigrationSummaryPagePresenterImpl(
        application: AlarmAppContract,
        msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
        requestProcessor: RequestClient = SessionManager2(),
        private val fireBaseTokenHandler: FirebaseTokenHandler = DefaultDependencies) :
        AlarmPresenterImpl<AppSettingsMigrationSummaryPageView, AppSettingsMigrationActions>(application,
                msaManager, requestProcessor),
        AppSettingsMigrationSummaryPagePresenter {
    private lateinit var flowController: AppSettingsMigrationFlowController
    /**
     * Set once a MigrateAppSettingsResponse arrives and never cleared, so each later onReady2 only
     * redraws the summary.
     */
    private var responseReceived = false

    override fun createComponent(): AppSettingsMigrationActions =
            AppSettingsMigrationController(mAlarmApplication, mRequestProcessor, this)

    override fun onFlowFinished() {
        getView()?.finishWizard()
    }

    override fun onReady2() {
        super.onReady2()

        if (!responseReceived) {
            // The request is built inside the token callback, so nothing is sent until the token
            // handler answers.
            fireBaseTokenHandler.requestToken { token ->
                // Without a token the migration still runs, with messaging turned off.
                val firebaseToken = if (token.isNullOrEmpty()) {
                    // A null or empty token turns the microphone flag off in the flow controller
                    // before the request is sent.
                    flowController.setMicrophoneEnabled(false)
                    ""
                } else {
                    token
                }

                // Logs instead when there is no view to show the spinner on.
                getView()?.setSpinnerVisible(true)
                        ?: Logger2.logDebug("getView() for AppSettingsPresenterImpl was null")

                val client = getClient()
                if (client != null) {
                    // The first flag is true only when isDeviceFlagG is set and a token exists;
                    // without a token it is sent as false whatever isDeviceFlagG says.
                    client.migrateAppSettings(
                            mAlarmApplication.customerId,
                            MigrateAppSettings(
                                    flowController.isDeviceFlagG && firebaseToken.isNotEmpty(),
                                    flowController.isDeviceFlagA,
                                    flowController.deviceString,
                                    flowController.getSelectedDevice().deviceId,
                                    flowController.isDeviceFlagI,
                                    false,
                                    firebaseToken))
                } else {
                    Logger2.logDebug("getClient() for AppSettingsPresenterImpl was null")
                }
            }
        } else {
            showSummary()
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        // Other response types are ignored here, leaving responseReceived unchanged.
        if (response is MigrateAppSettingsResponse) {
            responseReceived = true

            response.pushNotificationResponse?.let {
                // Microphone ends up enabled only if flag G was set and the push part succeeded;
                // with no push part the earlier value stays.
                flowController.setMicrophoneEnabled(flowController.isDeviceFlagG && it.isSuccessful())
            }

            response.geoDeviceResponse?.let { geoResponse ->
                response.geoDeviceResponse?.errorMessage
                        ?.takeUnless { it.isNullOrEmpty() }?.also {
                            (getView() as? Callback)?.run {
                                // A non-empty geo error goes to a view implementing Callback as
                                // onFailure, then onReady; a view that is not a Callback gets
                                // nothing.
                                onFailure(it)
                                onReady()
                            }
                        }
                // Geo is still stored as flag A combined with success, even after an error was
                // reported.
                flowController.setGeoEnabled(flowController.isDeviceFlagA && geoResponse.isSuccessful())
            }

            showSummary()
        }
    }

    private fun showSummary() {
        getView()?.apply {
            setSpinnerVisible(false)
            showDeviceTypeRows(
                    flowController.getDeviceType(),
                    flowController.shouldShowPrivacyScreen(),
                    flowController.isMicrophonePermissionRequired)

            val analyticsEnabled = flowController.isFirebaseAnalyticsEnabled(mAlarmApplication.context)

            // A migrated selected device gets the completion view; otherwise the per-feature
            // result flags are shown.
            if (flowController.isSelectedDeviceMigrated) {
                showCompletion(
                        analyticsEnabled,
                        flowController.isMicrophonePermissionRequired)
            } else {
                showResult(
                        flowController.isDeviceFlagG,
                        flowController.isDeviceFlagA,
                        analyticsEnabled,
                        flowController.isDeviceFlagC)
            }
        }
    }

    override fun showMigrationFlow(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }
}
