/*
 * Holds one rule as exchanged in JSON, mapping each PascalCase key to a Kotlin property. Every
 * property has a default, so absent keys still yield an object, with the arming state and both
 * icons falling back to the UNKNOWN and NOT_SET codes.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects

import alarm.icons.NotificationIcon
import arming.ArmingState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use RaldeToRuleItemJsonAdapter, which relies on these defaults for
 * missing keys.
 */
@JsonClass(generateAdapter = true)
data class RaldeToRuleItem(

    @Json(name = "RuleId")
    val ruleId: Int = 0,
    @Json(name = "DaysText")
    val daysText: String = "",
    @Json(name = "ArmingStateType")
    val armingStateType: Int = ArmingState.UNKNOWN.value,
    @Json(name = "Header")
    val header: String = "",
    @Json(name = "RuleSensorActivityDescription")
    val ruleSensorActivityDescription: String = "",
    @Json(name = "RuleDescription")
    val ruleDescription: String = "",
    @Json(name = "IsEnabled")
    val isEnabled: Boolean = false,
    @Json(name = "IsDefaultRule")
    val isDefaultRule: Boolean = false,
    @Json(name = "IsDisarm")
    val isDisarm: Boolean = false,
    @Json(name = "RuleSensorIcon")
    val ruleSensorIcon: Int = NotificationIcon.NOT_SET.value,
    @Json(name = "RuleDescriptionIcon")
    val ruleDescriptionIcon: Int = NotificationIcon.NOT_SET.value
)
