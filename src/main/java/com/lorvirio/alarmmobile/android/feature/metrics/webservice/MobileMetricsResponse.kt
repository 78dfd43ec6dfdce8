/*
 * Deserialised reply with no fields beyond BaseTeldeZoResponse; requiresLogin here is always
 * false.
 */
package com.lorvirio.alarmmobile.android.feature.metrics.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

/**
 * Mobile metrics response (no data).
 */
@JsonClass(generateAdapter = true)
public class MobileMetricsResponse : BaseTeldeZoResponse() {
    val requiresLogin: Boolean = false
}
