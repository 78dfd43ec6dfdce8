package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonClass

// Passthrough subclass of GetEventHistoryFiltersResponse for video filters.
@JsonClass(generateAdapter = true)
class GetEventHistoryFiltersVideoResponse : GetEventHistoryFiltersResponse()
