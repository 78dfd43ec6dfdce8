package com.lorvirio.alarmmobile.model.feature.enterprise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both toggles default to false when absent from JSON; a JSON null throws.
 */
@JsonClass(generateAdapter = true)
data class SystemGroupBooleanToggles(
    @Json(name = "CanViewDeviceNotificationSettings")
    var canViewDeviceNotificationSettings: Boolean = false,
    @Json(name = "CanEditDeviceNotificationSettings")
    var canEditDeviceNotificationSettings: Boolean = false
)
