/*
 * Event handler fixed to LocationUpdateEvent, adding nothing beyond what EventHandlerBase
 * provides.
 */
package app.events4

import eventhandler.EventHandlerBase
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.LocationUpdateEvent

class LocationUpdateEventSource : EventHandlerBase<LocationUpdateEvent>()
