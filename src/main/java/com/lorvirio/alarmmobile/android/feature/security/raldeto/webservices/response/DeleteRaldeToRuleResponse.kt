/*
 * Types the delete reply for Moshi; it declares no fields of its own, so only inherited
 * BaseMwsResponse properties carry data.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class DeleteRaldeToRuleResponse : BaseMwsResponse()
