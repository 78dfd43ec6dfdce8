/*
 * A service response that adds a list of event filters to the fields shared through
 * BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetEventHistoryFiltersResponse : BaseMwsResponse() {
        /**
         * Stays null when the response has no FilterList key.
         */
        @Json(name = "FilterList") var filterList: List<EventFilterItem>? = null
}
