/*
 * Response type that adds no fields or behaviour of its own to BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.msa.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class GetCustomerPermissionsResponse : BaseMwsResponse()
