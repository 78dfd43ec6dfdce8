package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonClass

// Passthrough subclass of GetEventHistoryFiltersResponse for activity filters.
@JsonClass(generateAdapter = true)
class GetEventHistoryFiltersActivityResponse : GetEventHistoryFiltersResponse()
