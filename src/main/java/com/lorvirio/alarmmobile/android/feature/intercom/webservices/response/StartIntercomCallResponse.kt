package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

/**
 * Response model for starting an intercom call.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class StartIntercomCallResponse: BaseMwsResponse()
