package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonClass

// Passthrough subclass of GetEventHistoryV2Response for activity items.
@JsonClass(generateAdapter = true)
class GetEventHistoryV2ActivityResponse : GetEventHistoryV2Response()
