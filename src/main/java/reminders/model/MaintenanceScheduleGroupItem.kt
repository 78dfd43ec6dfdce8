package reminders.model

import app.car.CarMaintenanceScheduleItem

/**
 * One group of maintenance schedules that share the same overdue distance (in the locale's
 * distance unit). Equality is whole-object, as the diff callback compares.
 */
data class MaintenanceScheduleGroupItem(
    val distanceOverdue: Int,
    val maintenanceSchedules: List<CarMaintenanceScheduleItem>
)
