/*
 * Handles the upsell card's dismiss dialog. When a choice is picked, onDialogFinished builds a
 * DismissUpsellOfferRequest from the selected customer id, the message id and the choice, and
 * submits it through a new RequestProcessor. The message id is read from the cached
 * GetDashboardResponse. doHandleUpdate reacts only to a DismissUpsellOfferResponse that is not a
 * success, and shows an error toast on dashboardFragment.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import android.os.Bundle

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.webservice.request.DismissUpsellOfferRequest
import app.webservice.request.GetUpsellOfferDetailsRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.DismissUpsellOfferResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class UpsellDashboardCardDelegate(
    private val alarmApplication: AlarmApplication,
    private val dashboardFragment: DashboardFragment,
    private val tag: String?
) : DashboardCardDelegate {

    override val relevantRequests = hashSetOf(
        GetUpsellOfferDetailsRequest::class.java.canonicalName,
        DismissUpsellOfferRequest::class.java.canonicalName
    )

    /**
     * Reads total from the cached dashboard response, or -1 when the cached lookup yields no
     * value; for example, a cached total of 5 gives 5.
     */
    private fun getMessageId(): Int {
        val dashboardResponse = alarmApplication.getCachedResponse(GetDashboardResponse::class.java)

        return dashboardResponse?.total ?: -1
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
        if (targetCard != tag) {
            return
        }

        if (requestCode == 10021) {
            if (
                resultCode == 1 &&
                intent != null
            ) {
                // A missing extra yields -1, which the check below rejects, so only indexes 0 and
                // up send a request. Index 0 passes false as the third constructor argument, and
                // any higher index, such as 2, passes true.
                val selection = intent.getIntExtra("selected_single_choice_item", -1)
                if (selection > -1) {
                    val processor = RequestProcessor()
                    val dismissUpsellOfferRequest =
                        DismissUpsellOfferRequest(alarmApplication.selectedCustomerId, getMessageId(), selection > 0)
                    dismissUpsellOfferRequest.setListener(BaseModelRequestListener(dismissUpsellOfferRequest, alarmApplication))
                    processor.submitRequest(dismissUpsellOfferRequest)
                }
            }
        }
    }

    override fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {
        if (response is DismissUpsellOfferResponse && !response.isSuccess) {
            dashboardFragment.showToastFromBackground(R.string.message_dismiss_error_toast)
        }
    }
}
