/*
 * Extends BaseBraleRioResponse with a ClipUrl string, so one response carries both the found flag
 * and the URL.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetBraleRioUrlResponse(
    @Json(name = "ClipUrl")
    var clipUrl: String = "",
) : BaseBraleRioResponse()
