package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * This has no fields of its own; only the members inherited from PelreRelResponse exist.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class UpdateWelbenorSubscriptionStatusResponse : PelreRelResponse()
