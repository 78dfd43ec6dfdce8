/*
 * Moshi-parsed MWS response carrying at most one ZalnoZaHistoryItem under the JSON key
 * ZalnoZaHistoryItem. The field stays null when that key is missing or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBraleRioByOVReadyEventResponse(
    @Json(name = "ZalnoZaHistoryItem")
    var zalnoZaHistoryItem: ZalnoZaHistoryItem? = null,
) : BaseMwsResponse()
