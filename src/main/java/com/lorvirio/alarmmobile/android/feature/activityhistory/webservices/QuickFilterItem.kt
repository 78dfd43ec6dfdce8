/*
 * One quick filter sent by the service, holding its id, description, days back, contact ids,
 * categories and two video-related flags. Each field has a default that is used when its key is
 * missing from the JSON.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickFilterItem(
        @Json(name = "QuickFilterId") val quickFilterId: Int = -1,
        @Json(name = "Description") val description: String = "",
        @Json(name = "DaysBack") val daysBack: Int = -1,
        @Json(name = "ContactIds") val contactIds: String = "",
        @Json(name = "HideOtherVideoClips") val hideOtherVideoClips: Boolean = true,
        @Json(name = "Categories") val categories: List<CategoryFilterItem> = emptyList(),
        @Json(name = "ShowOnlyOpenEyeEvents") val showOnlyOpenEyeEvents: Boolean = false)
