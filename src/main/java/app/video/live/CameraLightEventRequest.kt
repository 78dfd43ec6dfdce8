/*
 * Declares a handler type for CameraLightEvent by subclassing EventHandlerBase.
 */
package app.video.live

import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.CameraLightEvent
import eventhandler.EventHandlerBase

class CameraLightEventRequest : EventHandlerBase<CameraLightEvent>()
