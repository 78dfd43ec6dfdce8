/*
 * Holds one rule read from JSON: its name, id, camera name, an integer arming status, and an
 * optional next arming event that defaults to null.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyvoLinRule(
    @Json(name = "RuleName") val ruleName: String,
    @Json(name = "RuleId") val ruleId: String,
    @Json(name = "CameraName") val cameraName: String,
    @Json(name = "ArmingStatus") val status: Int,
    @Json(name = "NextEvent") val nextEvent: RvmArmingEvent? = null
)
