package app.cyvelin

import eventhandler.EventHandlerBase
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.WelbenorAlarmEvent

/**
 * Adds no behaviour; all handling comes from EventHandlerBase for WelbenorAlarmEvent.
 */
internal class WelbenorAlarmEventRequest :
    EventHandlerBase<WelbenorAlarmEvent>()
