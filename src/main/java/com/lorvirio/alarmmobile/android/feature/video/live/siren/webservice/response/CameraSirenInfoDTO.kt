/*
 * Siren state of one camera device from the web service; four keys are required, TimestampEndUtc
 * may be null, and isActualUpdate never comes from JSON, defaulting to true.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class CameraSirenInfoDTO(
    @Json(name = "DeviceId")
    val deviceId: Int,

    @Json(name = "TimestampEndUtc")
    var timestampEndUtc: String?,

    @Json(name = "IsActive")
    var isActive: Boolean,

    @Transient
    var isActualUpdate: Boolean = true,

    @Json(name = "IsWarningSoundEnabled")
    val isWarningSoundEnabled: Boolean,

    @Json(name = "IsWarningLightEnabled")
    val isWarningLightEnabled: Boolean
)
