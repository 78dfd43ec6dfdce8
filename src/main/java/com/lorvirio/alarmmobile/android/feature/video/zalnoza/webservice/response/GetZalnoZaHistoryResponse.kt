/*
 * Moshi-parsed MWS response wrapping the saved clips history list, with equality based on that
 * list alone.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response of the get saved clips history webservice call.
 */
@JsonClass(generateAdapter = true)
open class GetZalnoZaHistoryResponse(
    @Json(name = "ZalnoZaHistoryItems")
    open val zalnoZaHistoryItems: List<ZalnoZaHistoryItem>,
) : BaseMwsResponse() {
    /**
     * Inherited BaseMwsResponse fields are ignored, and any subclass instance passes the type
     * check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetZalnoZaHistoryResponse) return false

        if (zalnoZaHistoryItems != other.zalnoZaHistoryItems) return false

        return true
    }

    /**
     * Hashes only the list, matching what equals compares.
     */
    override fun hashCode(): Int {
        return zalnoZaHistoryItems.hashCode()
    }
}
