/*
 * Immutable value holding a group name, its unique mobile group id and a weight.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class BottomSheetItem(val groupName: String, val uniqueMobileGroupId: String, val weight: Int)
