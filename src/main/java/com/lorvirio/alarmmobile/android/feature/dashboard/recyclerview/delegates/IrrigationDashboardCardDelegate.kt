/*
 * Handles irrigation card events from two sources: a web view closing and a dialog finishing.
 * Closing on error shows a one-button dialog with the web view's message. A normal close submits a
 * request to initialize all irrigation controllers for the selected customer. A confirmed dialog
 * with request code 10014 submits a stop-watering request for the controller id carried in its
 * extra arguments. Each request gets its listener, labelled "Dashboard", before it is submitted.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import com.lorvirio.alarmmobile.android.R
import app.model3.WebViewAction
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.irrigation.actions.InitializeIrrigationTask as InitializeAllIrrigationControllersRequestListener
import app.irrigation.actions.StopIrrigationWateringTask as StopIrrigationWateringRequestListener
import app.webservice.request.GetIrrigationDetailsRequest
import app.webservice.request.InitializeAllIrrigationControllersRequest
import app.webservice.request.StopIrrigationWateringRequest
import app.dialog.DialogListener

class IrrigationDashboardCardDelegate(
    private val alarmApplication: AlarmApplication,
    private val tag: String?
) : DashboardCardDelegate {

    /**
     * Only the irrigation details request class is listed as relevant.
     */
    override val relevantRequests = hashSetOf(
        GetIrrigationDetailsRequest::class.java.canonicalName
    )

    override fun onWebViewResult(appCode: WebViewAction, appMessage: String, cardType: String, cardDialogShower: CardDialogShower, dialogListener: DialogListener) {
        if (cardType != tag) {
            return
        }

        // Every action other than CLOSE_ON_ERROR and CLOSE is ignored.
        when (appCode) {
            WebViewAction.CLOSE_ON_ERROR -> doHandleWebViewClosedOnError(appMessage, cardDialogShower, dialogListener)
            WebViewAction.CLOSE -> doHandleWebViewClosed()
            else -> {}
        }
    }

    private fun doHandleWebViewClosedOnError(appMessage: String, cardDialogShower: CardDialogShower, dialogListener: DialogListener) {
        // The dialog shows the web view's message text and has only a dismiss button.
        val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, -1)
            .message(appMessage)
            .positiveButton(R.string.generic_dialog_dismiss)
            .build()

        // The dialog is shown under this card's tag.
        cardDialogShower.showFragmentDialog(dialog, tag)
    }

    private fun doHandleWebViewClosed() {
        // A fresh processor is created on each call, and none is kept on the delegate.
        val requestProcessor: RequestProcessor = RequestProcessor()
        val irrigationRequest = InitializeAllIrrigationControllersRequest(alarmApplication.selectedCustomerId, false)
        // The listener is built from the request itself and is attached before submission.
        irrigationRequest.listener = InitializeAllIrrigationControllersRequestListener(irrigationRequest, alarmApplication, "Dashboard")
        requestProcessor.submitRequest(irrigationRequest)
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, targetCard: String) {
        if (targetCard != tag) {
            return
        }

        // Confirmed stop-watering dialog
        if (requestCode == 10014
            && resultCode == 1
            && data != null
        ) {

            // If the intent has no extra_args bundle, the dialog result is left unhandled.
            val eventHandlerArgs = data.getBundleExtra("extra_args")
            if (eventHandlerArgs != null) {
                // Bundle.getInt returns 0 when CONTROLLER_ID is absent. In that case the stop
                // request is sent with controller id 0.
                val controllerId = eventHandlerArgs.getInt("CONTROLLER_ID")
                val requestProcessor = RequestProcessor()
                val request = StopIrrigationWateringRequest(alarmApplication.selectedCustomerId, controllerId)
                request.listener = StopIrrigationWateringRequestListener(request, alarmApplication, controllerId, "Dashboard")
                requestProcessor.submitRequest(request)
            }
        }
    }
}
