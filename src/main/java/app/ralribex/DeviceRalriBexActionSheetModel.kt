/*
 * Immutable group of resource ids for an action sheet's icon, icon colour, title and body.
 */
package app.ralribex

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class DeviceRalriBexActionSheetModel(
    val iconResId: Int,
    val iconColorId: Int,
    val titleResId: Int,
    val bodyResId: Int
)
