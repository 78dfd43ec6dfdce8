/*
 * Handles dialog results for the issues card. When the dialog with request code 10015 ends with
 * result 1, it submits a request acknowledging trouble beeps for the selected customer. That
 * request uses a base listener and an empty extras bundle. The geolocation settings request is the
 * only request class listed as relevant.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import nordevio.request.GetGeoLocationSettingsRequest
import com.lorvirio.alarmmobile.android.feature.silencetroublebeeps.webservice.AcknowledgeTroubleBeepRequest
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener

class IssuesDashboardCardDelegate(
    private val alarmApplication: AlarmApplication,
    private val tag: String?
) : DashboardCardDelegate {

    override val relevantRequests = hashSetOf(
        GetGeoLocationSettingsRequest::class.java.canonicalName
    )

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, targetCard: String) {
        // Results for other cards are ignored, and a null tag ignores every result.
        if (targetCard != tag) {
            return
        }

        // Confirmed silencing of trouble beeps
        if (requestCode == 10015 && resultCode == 1) {
            // A new processor is created per confirmation, and nothing is kept on the delegate.
            val requestProcessor = RequestProcessor()
            val silenceBeepRequest = AcknowledgeTroubleBeepRequest(alarmApplication.selectedCustomerId)
            // The listener gets the request and an empty Bundle as its extra data, and it is
            // attached before submission.
            silenceBeepRequest.listener = BaseModelRequestListener(silenceBeepRequest, alarmApplication, Bundle())
            requestProcessor.submitRequest(silenceBeepRequest)
        }
    }
}
