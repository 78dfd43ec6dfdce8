/*
 * Command response with no fields of its own; everything it carries comes from
 * BaseCommandResponse.
 */
package com.lorvirio.alarmmobile.android.feature.analytics.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

@StabilityInferred(parameters = 0)
class SetThirdPartyAnalyticsAuthStatusResponse : BaseCommandResponse()
