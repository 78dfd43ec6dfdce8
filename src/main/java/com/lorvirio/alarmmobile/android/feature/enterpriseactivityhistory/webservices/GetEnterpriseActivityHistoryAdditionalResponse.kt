/*
 * Activity history response with the same fields as its base class, whose shouldCacheResponse
 * always returns false.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class GetEnterpriseActivityHistoryAdditionalResponse : BaseGetEnterpriseActivityHistoryResponse() {
    fun shouldCacheResponse() = false
}
