package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a response for a quick filter service call that
 * returns a list of available quick filters.
 */
@JsonClass(generateAdapter = true)
data class QuickFilterListResponse(

    /**
     * The quick filters contained within this response
     */
    @Json(name = "QuickFilters")
    val quickFilters: List<QuickFilterItem> = emptyList()

) : BaseMwsResponse()
