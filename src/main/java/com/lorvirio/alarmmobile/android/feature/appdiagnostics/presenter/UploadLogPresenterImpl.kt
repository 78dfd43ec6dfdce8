/*
 * Presenter for the log upload screen. Once ready it sends the initial request, and a
 * GetPendingLogTransferIdResponse decides whether the view shows the active state with an upload
 * button or the inactive state. startUpload hands the stored transfer id to LogUploader with this
 * presenter as the listener, and either outcome posts a notification and closes the screen.
 */
package com.lorvirio.alarmmobile.android.feature.appdiagnostics.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.permissions.gates.LogPiiToFileFeatureGate

import com.lorvirio.alarmmobile.android.feature.appdiagnostics.ui.view.UploadLogView
import com.lorvirio.alarmmobile.android.feature.appdiagnostics.webservice.response.GetPendingLogTransferIdResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.session2.DefaultSessionActions
import app.session2.SessionActions

import app.ambient.data.SystemGroupStore

import app.core2.AlarmAppContract

import logupload.LogUploader

import app.notifications3.NotificationUtils2

import app.webservice.coroutine.ResponseBase

import uploadlistener.ResponseListener

@StabilityInferred(parameters = 0)
class UploadLogPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    private val uploadSuccessMessage: String,
    private val uploadFailedMessage: String
) : AlarmPresenterImpl<UploadLogView, SessionActions>(application, msaManager), UploadLogPresenter, ResponseListener {
    /**
     * Set only by handleTransferIdResponse and read by startUpload; it stays 0 until a response
     * arrives, and any value of 0 or below counts as no pending transfer.
     */
    private var transferId: Int = 0

    override fun createComponent(): SessionActions {
        return DefaultSessionActions(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Listener callback: posts the success text as a notification for the current customer with a
     * fresh id, then closes the screen; onUploadFailed does the same with the failure text.
     */
    override fun onUploadSucceeded() {
        NotificationUtils2.sendNotificationWithIntent(uploadSuccessMessage, "", null, 0, mAlarmApplication.customerId, NotificationUtils2.currentTimeId())
        view?.let {
            it.closeScreen()
        }
    }

    override fun onReady2() {
        model?.sendInitialRequest()
    }

    override fun onUploadFailed() {
        NotificationUtils2.sendNotificationWithIntent(uploadFailedMessage, "", null, 0, mAlarmApplication.customerId, NotificationUtils2.currentTimeId())
        view?.let {
            it.closeScreen()
        }
    }

    /**
     * The button, message and indicator are hidden and progress is shown before the upload starts,
     * so the button cannot be pressed again while it runs.
     */
    override fun startUpload() {
        view?.let {
            it.hideUploadButton()
        }
        view?.let {
            it.hideMessage()
        }
        view?.let {
            it.hideIndicator()
        }
        view?.let {
            it.showProgress()
        }
        LogUploader().uploadLogs(mAlarmApplication, transferId, this)
    }

    /**
     * Only GetPendingLogTransferIdResponse is acted on; other response types are ignored.
     */
    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        if (response is GetPendingLogTransferIdResponse) {
            handleTransferIdResponse(response)
        }
    }

    private fun handleTransferIdResponse(response: GetPendingLogTransferIdResponse) {
        view?.let {
            it.hideProgress4()
        }

        transferId = response.transferId
        // Example: id 5 shows the active message, the upload button, and the indicator if the gate
        // passes; id 0 or -1 shows the inactive message and hides both.
        if (transferId > 0) {
            view?.let {
                it.showActiveMessage()
            }

            if (validate(LogPiiToFileFeatureGate())) {
                view?.let {
                    it.showIndicator()
                }
            }
            view?.let {
                it.showUploadButton()
            }
        } else {
            view?.let {
                it.showInactiveMessage()
            }
            view?.let {
                it.hideIndicator()
            }
            view?.let {
                it.hideUploadButton()
            }
        }
    }
}
