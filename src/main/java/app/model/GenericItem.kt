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
) : IdentifiedEntity(id, customerId), MenuItem2 {

    override val itemId: Int = id
    override val index: Int
        get() = status
    override val label: String = name

    /** Whether the element is a valve: no attribute that the parser reads gives it. */
    fun isWaterFlowing(): Boolean =
        throw UnsupportedOperationException("the wvi valve flag is not given by any file")

    /** Whether the meter is in its calibration state: no attribute that the parser reads gives it. */
    fun isValveEnabled(): Boolean =
        throw UnsupportedOperationException("the wvi calibration flag is not given by any file")

    /** Whether the element's state must be asked for again: no attribute that the parser reads gives it. */
    fun needsRefresh(): Boolean =
        throw UnsupportedOperationException("the wvi refresh flag is not given by any file")
}
