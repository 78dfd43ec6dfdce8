package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonClass

// Response for additional event history data.
@JsonClass(generateAdapter = true)
class GetEventHistoryV2AdditionalResponse : BaseGetEventHistoryV2Response() {
    /**
     * Always false, so this response never counts as valid, whatever it contains.
     */
    override fun isValid(): Boolean = false
}
