/*
 * Defines the shared shape of every activity history call: a JSON system group request for the
 * customer, sent with the GetSystemGroupEventHistory action. Its init turns the base parameter
 * object into request parameters. Subclasses add their own parameters in later init blocks and
 * supply parsing of the typed response.
 */
package app.activityhistory2

import app.util4.DateUtils2
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import enterprise.systemgroup.SystemGroupRequest

/**
 * Base class for activity history requests
 */
internal abstract class BaseActivityHistoryRequest<T : BaseMwsResponse>(
    params: BaseEnterpriseActivityHistoryRequestParams
) : SystemGroupRequest<T>(params.customerId) {

    /**
     * Adds parameters required for all activity history requests
     */
    init {
        // Booleans are sent as the text "true" or "false".
        addParameter("IncludeFlags", java.lang.Boolean.toString(params.includeFlags))
        addParameter("HistoryTimeZone", params.timezone)
        // Both dates are formatted as GMT, while the history time zone travels as its own
        // parameter.
        addParameter("StartDate",
            DateUtils2.getGmtDateFormatted(params.startDate)
        )
        addParameter("EndDate",
            DateUtils2.getGmtDateFormatted(params.endDate)
        )
        // A null id is sent as an empty string, so this parameter is always present; for example
        // 42 becomes "42".
        addParameter(LAST_EVENT_ID, (params.lastEventId ?: "").toString())
        addParameter("HideOtherVideoClips", java.lang.Boolean.toString(params.hideOtherVideoClips))

        // The category filter parameter is left out entirely when the list is empty; otherwise the
        // list is sent as a JSON array string.
        if (params.categoryFilters.isNotEmpty()) {
            // A fresh Moshi instance is built here rather than the shared parser's.
            val moshi = Moshi.Builder().build()
            var moshiAdapter = moshi.adapter<List<CategoryFilterItem>>(
                Types.newParameterizedType(List::class.java, CategoryFilterItem::class.java)
            )
            addParameter("CustomerEventHistoryCategoryFilters", moshiAdapter.toJson(params.categoryFilters))
        }

        // The user filter and unit id strings are sent as given and left out only when they are
        // empty.
        if (params.customerEventHistoryUserFilters.isNotEmpty()) {
            addParameter(CUSTOMER_EVENT_HISTORY_USER_FILTERS, params.customerEventHistoryUserFilters)
        }

        if (params.unitIds.isNotEmpty()) {
            addParameter(UNIT_IDS, params.unitIds)
        }
    }

    /**
     * Activity history requests are JSON requests.
     */
    override fun isJsonRequest(): Boolean {
        return true
    }

    /**
     * Name of the activity history action
     */
    override fun getActionName(): String {
        return "GetSystemGroupEventHistory"
    }

    companion object {
        private const val LAST_EVENT_ID: String = "LastEventId"
        private const val CUSTOMER_EVENT_HISTORY_USER_FILTERS: String = "CustomerEventHistoryUserFilters"
        private const val UNIT_IDS: String = "UnitIds"
    }
}
