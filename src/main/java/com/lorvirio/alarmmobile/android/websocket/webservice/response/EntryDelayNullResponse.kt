/*
 * Declares EntryDelayNullResponse, a subclass of NullResponse that adds no members.
 */
package com.lorvirio.alarmmobile.android.websocket.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse

@StabilityInferred(parameters = 0)
class EntryDelayNullResponse : NullResponse()
