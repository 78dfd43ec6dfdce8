/*
 * Holds the UnsupportedSsidFormatList JSON array through a Moshi-generated adapter, and an absent
 * key decodes to an empty list.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCameraScanWifiConstraintsResponse(
    @Json(name = "UnsupportedSsidFormatList")
    val unsupportedSsidFormatList: List<String> = emptyList()
) : BaseMwsResponse()
