/*
 * Variant of the history response whose isValid always returns false. It parses the same
 * ZalnoZaHistoryItems list and passes it to the parent.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Saved clips history response that is not cached.
 */
@JsonClass(generateAdapter = true)
data class GetZalnoZaHistoryResponseNotCached(
    @Json(name = "ZalnoZaHistoryItems")
    override val zalnoZaHistoryItems: List<ZalnoZaHistoryItem>,
) : GetZalnoZaHistoryResponse(zalnoZaHistoryItems) {
    override fun isValid() = false
}
