/*
 * Holds one vehicle maintenance schedule entry as a mutable, Serializable data class; numeric
 * fields default to -1, strings to empty and flags to false when no value is supplied.
 */
package app.car

import java.io.Serializable
import java.util.Date

data class CarMaintenanceScheduleItem(
    var rowId: Long = -1,
    var unitId: Int = -1,
    var deviceId: Int = -1,
    var year: Int = -1,
    var make: String = "",
    var model: String = "",
    var maintenanceDescription: String = "",
    var isOem: Boolean = false,
    var isCycle: Boolean = false,
    var cycleMileage: Int = -1,
    var cycleMileageConverted: Int = -1,
    var lastDateTimeUpdateUtc: Date = Date(),
    var notificationNeeded: Boolean = false,
    var nextCycleMileageEnd: Int = -1,
    var nextCycleMileageEndConverted: Int = -1,
    var maintenanceScheduleRowId: Long = -1,
    var previousCycleMileageEnd: Int = -1,
    var previousCycleMileageEndConverted: Int = -1,
    var postponedMileage: Int = -1,
    var postponedMileageConverted: Int = -1,
    var overdueMileage: Int = -1
): Serializable {
    companion object
}
