/*
 * Carries one thermostat event alert read from JSON, with each Event-prefixed key mapped to a
 * property. Every property has a default, so absent keys fall back to 0, empty strings,
 * AlertType.UNKNOWN or NotificationIcon.NOT_SET.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import alarm.icons.NotificationIcon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import thermostat.AlertType

@JsonClass(generateAdapter = true)
data class ThermostatEventAlertItem(
        @Json(name = "EventDeviceId")
        var deviceId: Int = 0,
        @Json(name = "EventTitle")
        var eventTitle: String = "",
        @Json(name = "EventDescription")
        var eventDescription: String = "",
        @Json(name = "EventCardText")
        var eventCardText: String = "",
        @Json(name = "EventAlertType")
        var eventAlertType: AlertType = AlertType.UNKNOWN,
        @Json(name = "EventIcon")
        var eventIcon: NotificationIcon = NotificationIcon.NOT_SET
)
