package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  Provides information about a quick filter that has been configured
 */
@JsonClass(generateAdapter = true)
data class QuickFilterResponse(
    @Json(name = "QuickFilterId")
    val quickFilterId: Int = 0,
    @Json(name = "Description")
    val description: String = "",
    @Json(name = "DaysBack")
    val daysBack: Int = 0,
    @Json(name = "ContactIds")
    val contactIds: String = "",
    @Json(name = "HideOtherVideoClips")
    val hideOtherVideoClips: Boolean = true,
    @Json(name = "Categories")
    val categories: List<CategoryFilterItem> = emptyList(),
    @Json(name = "ShowOnlyOpenEyeEvents")
    val showOnlyOpenEyeEvents: Boolean? = null
) : BaseMwsResponse()
