/*
 * Declares a handler type with no members of its own, typed by AmbientVoiceStatusResponse through
 * EventHandlerBase.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.AmbientVoiceStatusResponse
import eventhandler.EventHandlerBase

@StabilityInferred(parameters = 0)
class AmbientVoiceStatusRequest : EventHandlerBase<AmbientVoiceStatusResponse>()
