package app.model

import app.device2.IdentifiedEntity
import app.model2.MenuItem2
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum

/**
 * A water meter or valve ("wvi" element): its state, usage figures and current issues.
 */
data class GenericItem(
    override val id: Int = 0,
    override val customerId: Int = 0,
    override val name: String = "",
    var status: Int = 0,
    var malfunction: Boolean = false,
    var valid: Boolean = false,
    var monitored: Boolean = false,
    var waterUsage: Double = 0.0,
    var averageDailyWaterUsage: Double = 0.0,
    var usageStatus: Int = 0,
    var usageStatusDescription: String = "",
    var volumeUnit: VolumeUnitsEnum = VolumeUnitsEnum.GALLON,
    var dailyUsageMin: Double = 0.0,
    var dailyUsageMax: Double = 0.0,
    var usageCollectionEnabled: Boolean = false,
    var recurringSchedule: Boolean = false,
    var waterIssues: List<WaterIssueItem> = emptyList(),
    var valve: Boolean = false,
    var calibrating: Boolean = false,
    var refreshNeeded: Boolean = false,
) : IdentifiedEntity(id, customerId), MenuItem2 {

    override val itemId: Int = id
    override val index: Int
        get() = status
    override val label: String = name

    /** Whether the element is a valve (the "wvi" element's "isvlv"). */
    fun isWaterFlowing(): Boolean = valve

    /** Whether the meter is in its calibration state (the "wvi" element's "iic"). */
    fun isValveEnabled(): Boolean = calibrating

    /** Whether the element's state must be asked for again (the "wvi" element's "nrf"). */
    fun needsRefresh(): Boolean = refreshNeeded
}
