/*
 * Moshi-parsed response whose TransferId JSON field fills transferId; the field keeps 0 when
 * absent, which the upload presenter treats as no pending transfer.
 */
package com.lorvirio.alarmmobile.android.feature.appdiagnostics.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class GetPendingLogTransferIdResponse : BaseMwsResponse() {
    /**
     * The transfer id.
     */
    @Json(name = "TransferId")
    var transferId = 0
}
