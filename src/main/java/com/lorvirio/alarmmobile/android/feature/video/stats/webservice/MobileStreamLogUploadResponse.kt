package com.lorvirio.alarmmobile.android.feature.video.stats.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

/**
 * Declares no properties of its own beyond those of BaseTeldeZoResponse.
 */
@JsonClass(generateAdapter = true)
class MobileStreamLogUploadResponse : BaseTeldeZoResponse()
