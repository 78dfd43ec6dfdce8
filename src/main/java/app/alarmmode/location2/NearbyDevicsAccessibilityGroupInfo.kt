/*
 * Records an item's position and the item total within one GroupEnum category, for accessibility.
 */
package app.alarmmode.location2

import app.alarmmode.model.GroupEnum

internal data class NearbyDevicsAccessibilityGroupInfo(
        val positionInCategory: Int,
        val totalInCategory: Int,
        val categoryName: GroupEnum
)
