/*
 * Adds no members to BaseCommandResponse, so its content and behaviour come entirely from that
 * base class.
 */
package com.lorvirio.alarmmobile.android.feature.security.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

@StabilityInferred(parameters = 0)
class BypassSensorsResponse() : BaseCommandResponse()
