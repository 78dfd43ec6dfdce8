/*
 * Groups a due item's group ids with its schedule entries, which default to an empty list;
 * Serializable, as are those entries.
 */
package app.car

import java.io.Serializable

data class MaintenanceDueItem(
    var id: String = "",
    var name: String = "",
    var carSettingGroupId: String = "",
    var logMaintenanceGroupId: String = "",
    var updateMaintenanceScheduleGroupId: String = "",
    var remindMeAgainGroupId: String = "",
    var maintenanceSchedules: List<CarMaintenanceScheduleItem> = emptyList()
): Serializable {
    companion object
}
