/*
 * Carries the ONVIF installation info parsed by Moshi: two boolean flags and a best-practices URL
 * string.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the three properties has a default, so the generated adapter rejects JSON that lacks any
 * of these keys.
 */
@JsonClass(generateAdapter = true)
data class GetONVIFInstallationInfoResponse(
        @Json(name = "HasAtLeastOneSvrSupportingONVIF")
        val hasAtLeastOneSvrSupportingONVIF: Boolean,

        @Json(name = "BestPracticesUrl")
        val bestPracticesUrl: String,

        @Json(name = "HasReachedMaximumCameraLimit")
        val hasReachedMaximumCameraLimit: Boolean
) : BaseMwsResponse()
