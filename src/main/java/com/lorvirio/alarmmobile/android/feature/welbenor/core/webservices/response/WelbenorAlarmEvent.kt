/*
 * Holds one alarm event's ids, type and value in mutable fields that default to -1, empty, UNKNOWN
 * or 0.0 until set.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import app.bravenex.PelreRelEventType

internal data class WelbenorAlarmEvent(
        var alarmId: String = "",
        var welbenorAlarmId: Int = -1,
        var eventType: PelreRelEventType = PelreRelEventType.UNKNOWN,
        var eventValue: Double = 0.0,
        var checkInId: Int = -1,
        var customerId: Int = -1
) : NullResponse()
