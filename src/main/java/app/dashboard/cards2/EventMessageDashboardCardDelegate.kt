package app.dashboard.cards2

import android.content.Intent
import android.os.Bundle

import app.eventmessage.DismissEventMessageRequest
import app.eventmessage.GetEventMessageDetailsRequest
import app.ambient.data2.SessionManager2
import app.teldezo.MwsRequest
import app.resources2.StringResources
import app.core2.AlarmAppContract
import app.webservice.coroutine.ResponseBase
import alarm.card.BaseCard
import alarm.card.CardHost

import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.DismissEventMessageResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

/**
 * The dashboard card delegate that handles the event message card responses and events.
 */
class EventMessageDashboardCardDelegate(
    private val alarmApplication : AlarmAppContract,
    private val dashboardCardDelegateHelper : CardHost,
    private val tag : String?
) : BaseCard() {

    /**
     * The list of supported requests for the event message card.
     */
    private val supportedCards = setOf(
        GetEventMessageDetailsRequest::class.java.canonicalName,
        DismissEventMessageRequest::class.java.canonicalName
    )

    /**
     * Returns the page count from the [GetDashboardResponse].
     * @return -1 if no dashboard response is available, else the page count
     */
    private fun getEventMessageCount(): Int {
        // Falls back to -1 when getResponse returns null, so the caller always gets an Int.
        return alarmApplication.getResponse<GetDashboardResponse>(GetDashboardResponse::class.java)?.pageCount
            ?: -1
    }

    /**
     * Only a dismiss response with didSeamlesslyLogin false shows the error toast. Other responses
     * are ignored.
     */
    override fun <T : ResponseBase> onResponse(
        response: T?,
        extraData: Bundle) {
        if (response is DismissEventMessageResponse && !response.didSeamlesslyLogin) {
            dashboardCardDelegateHelper.showResource(StringResources.message_dismiss_error_toast)
        }
    }

    /**
     * Entries are canonical class names, so moving or renaming either request class changes them.
     */
    override fun getHandledRequests(): Set<String> {
        return supportedCards
    }

    override fun onCardResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?,
        targetCard: String
    ) {
        // Check if this is intended for the event message card
        if (targetCard != tag) return

        // Only request code 11013 with result code 1 and non-null data goes on. Other results are
        // dropped without feedback.
        if (requestCode == 11013) {
            if (resultCode == 1 && resultData != null) {
                // Index chosen in the single choice dialog
                val selectedItem =
                    resultData.getIntExtra("selected_single_choice_item", -1)

                // -1 is the default for a missing extra, so nothing is sent. Index 0 sets
                // dismissAll to false, and any higher index sets it to true.
                if (selectedItem > -1) {
                    val sessionManager = SessionManager2()

                    val request = DismissEventMessageRequest(
                        alarmApplication.customerId,
                        getEventMessageCount(),
                        (selectedItem > 0)
                    )
                    request.listener = MwsRequest(request, alarmApplication)
                    sessionManager.submitRequest(
                        request = request
                    )
                }
            }
        }
    }
}
