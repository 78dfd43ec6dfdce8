/*
 * Activity history response that adds a ShouldHideTimeZonePill flag to the inherited fields; the
 * flag stays false when the JSON omits it.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class GetEnterpriseActivityHistoryResponse(
    @Json(name = "ShouldHideTimeZonePill")
    val shouldHideTimeZonePill: Boolean = false,
) : BaseGetEnterpriseActivityHistoryResponse()
