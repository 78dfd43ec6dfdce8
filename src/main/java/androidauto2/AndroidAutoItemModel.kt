/*
 * Holds one selectable Android Auto item with an optional device type.
 */
package androidauto2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AndroidAutoItemModel(
    val id: Long,
    var isSelected: Boolean,
    val deviceType: Int = 0
)
