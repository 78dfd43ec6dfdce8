/*
 * Immutable value pairing a group id string with a numeric backend reference id.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SettingTemplateInfo(
    val groupId: String,
    val backendReferenceId: Long
)
