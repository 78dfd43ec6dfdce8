package app.dashboard.cards2

import android.content.Intent
import android.os.Bundle

import app.webservice.request.DismissUpsellOfferRequest
import app.webservice.request.GetUpsellOfferDetailsRequest
import app.ambient.data2.SessionManager2
import app.teldezo.MwsRequest
import app.resources2.StringResources
import app.core2.AlarmAppContract
import app.webservice.coroutine.ResponseBase
import alarm.card.BaseCard
import alarm.card.CardHost

import com.lorvirio.alarmmobile.android.webservice.response.DismissUpsellOfferResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

/**
 * The dashboard card delegate that handles the upsell card responses and events.
 */
class UpsellDashboardCardDelegate(
    private val alarmApplication: AlarmAppContract,
    private val dashboardCardDelegateHelper: CardHost,
    private val tag: String?
) : BaseCard() {

    /**
     * The list of supported requests for the upsell card.
     */
    private val supportedCards = setOf(
        GetUpsellOfferDetailsRequest::class.java.canonicalName,
        DismissUpsellOfferRequest::class.java.canonicalName
    )

    /**
     * Returns the upsell offer total from the [GetDashboardResponse].
     * @return -1 if no dashboard response is available, else the upsell offer total
     */
    private fun getUpsellOfferCount(): Int {
        // When getResponse returns null the result falls back to -1, so the caller always gets an
        // Int.
        return alarmApplication.getResponse<GetDashboardResponse>(GetDashboardResponse::class.java)?.total
            ?: -1
    }

    /**
     * Only a dismiss response with didSeamlesslyLogin false shows the error toast. Every other
     * response type is ignored here.
     */
    override fun <T : ResponseBase?> onResponse(response: T, extraData: Bundle) {
        if (response is DismissUpsellOfferResponse && !response.didSeamlesslyLogin) {
            dashboardCardDelegateHelper.showResource(StringResources.message_dismiss_error_toast)
        }
    }

    /**
     * Entries are canonical class names, so renaming or moving either request class changes these
     * strings.
     */
    override fun getHandledRequests(): Set<String> {
        return supportedCards
    }

    override fun onCardResult(requestCode: Int,
                              resultCode: Int,
                              resultData: Intent?,
                              targetCard: String) {
        // Check if this is intended for the upsell card
        if (targetCard != tag) return

        // Only request code 10021 with result code 1 and non-null data goes on. Any other result
        // is dropped without feedback.
        if (requestCode == 10021) {
            if (resultCode == 1 && resultData != null) {
                // Index chosen in the single choice dialog
                val selectedItem =
                    resultData.getIntExtra("selected_single_choice_item", -1)

                // -1 is the default when the extra is absent, so no selection sends nothing. Index
                // 0 sets dismissAll to false, and any higher index sets it to true.
                if (selectedItem > -1) {
                    val sessionManager = SessionManager2()

                    val request = DismissUpsellOfferRequest(
                        alarmApplication.customerId,
                        getUpsellOfferCount(),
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
