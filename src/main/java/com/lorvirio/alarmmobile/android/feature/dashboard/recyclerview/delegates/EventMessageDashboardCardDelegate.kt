/*
 * Handles the event message card. It dismisses the message the user picked in a single-choice
 * dialog and reports a failed dismissal with a toast. The dialog result with code 11013 builds a
 * DismissEventMessageRequest. That request uses the message id read from the cached dashboard
 * response and is submitted through RequestProcessor. Its response later reaches doHandleUpdate,
 * which only reacts when the dismissal did not succeed.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import android.os.Bundle

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.eventmessage.DismissEventMessageRequest
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.DismissEventMessageResponse
import app.eventmessage.GetEventMessageDetailsRequest
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.EventMessageIdResponse

class EventMessageDashboardCardDelegate(
        private val alarmApplication: AlarmApplication,
        private val dashboardFragment: DashboardFragment,
        private val tag: String?)
    : DashboardCardDelegate{


    /**
     * Canonical class names of the details and dismiss requests, so updates from both reach this
     * card.
     */
    override val relevantRequests: Set<String> = hashSetOf(
            GetEventMessageDetailsRequest::class.java.canonicalName,
            DismissEventMessageRequest::class.java.canonicalName
    )

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, targetCard: String) {
        if (targetCard != tag){
            return
        }

        when (requestCode) {
            // Needs resultCode 1 and non-null data. Otherwise nothing is sent.
            11013 -> if (resultCode == 1 && data != null) {
                // Defaults to -1 when the extra is missing, and the check below then skips the
                // request.
                val selectedIndex = data.getIntExtra("selected_single_choice_item", -1)
                if (selectedIndex > -1) {
                    /* Dismiss the event message */
                    val processor = RequestProcessor()
                    // The flag is true for any index above 0: index 0 sends false, index 1 sends
                    // true.
                    val request = DismissEventMessageRequest(
                            alarmApplication.selectedCustomerId,
                            messageId,
                            selectedIndex > 0)
                    // The generic listener delivers the DismissEventMessageResponse that
                    // doHandleUpdate checks.
                    request.setListener(BaseModelRequestListener<DismissEventMessageResponse>(request, alarmApplication))
                    processor.submitRequest(request)
                }
            }
        }

    }

    /**
     * Reads the cached GetDashboardResponse on every access. With no cached response it yields -1,
     * and that value would be sent in the request.
     */
    private val messageId: Int
        get() {
            val response = alarmApplication.getCachedResponse(GetDashboardResponse::class.java)
            return if (response != null) {
                EventMessageIdResponse(response).eventMessageId
            } else -1
        }

    override fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {
        // Other response types are ignored, and a successful dismissal needs no feedback.
        if( response is DismissEventMessageResponse ){
            if( !response.isSuccess){
                /* Show toast on failure */
                dashboardFragment.showToastFromBackground(R.string.message_dismiss_error_toast)
            }
        }

    }

}
