package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter. The field maps the JSON key "ZalnoZaHistoryItem" and stays null
 * when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class GetBraleRioByThirdPartyEventResponse(
    @Json(name = "ZalnoZaHistoryItem") var zalnoZaHistoryItem: ZalnoZaHistoryItem? = null,
) : BaseMwsResponse()
