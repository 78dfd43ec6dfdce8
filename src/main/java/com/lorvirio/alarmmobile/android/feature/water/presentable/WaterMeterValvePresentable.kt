/*
 * Presents a water meter, a valve, or a combined meter and valve on a card, building on the
 * open/close device presentable. Meter data and water issues come from the WaterMeterValveItem,
 * and polling and desired state come from UberPollingManager. The display flags follow a priority:
 * a reported water issue outranks a malfunction, which outranks usage severity. As a result, a
 * meter shows exactly one of the issue glyph, the malfunction glyph or the usage.
 */
package com.lorvirio.alarmmobile.android.feature.water.presentable

import androidx.annotation.DrawableRes
import com.lorvirio.alarmmobile.android.R
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.OpenCloseDevicePresentable
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.BackendImagesEnum
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum
import app.model.WaterIssueItem
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.WaterMeterValveItem
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple
import kotlin.math.roundToInt

class WaterMeterValvePresentable(id: Int,
                                 uberPollingManager: UberPollingManager,
                                 item: WaterMeterValveItem,
                                 val waterStatusPresentable: WaterStatusPresentable,
                                 params: PresentableParams)
    : OpenCloseDevicePresentable<WaterMeterValveItem, BaseResourcesCollection<ResTuple>>(
        id,
        params.hasWritePermission(),
        params.onClickBehavior,
        params.onLongClickBehavior,
        params.onDialogFinishedBehavior,
        uberPollingManager,
        item,
        params.resources,
        params.isChecked,
        params.isEditable
) {

    /**
     * Returns the manager's pollingZalneRoIds set; isValvePolling checks this device's id against
     * it.
     */
    override fun getPollingIds(): Set<Int> = mUberPollingManager.pollingZalneRoIds

    // 13 is the status reported while the device is malfunctioning
    override fun getDeviceStatus(): Int? {
        // While isMiteRa is true, the desired state is reported ahead of any malfunction or item
        // status. Otherwise a malfunction overrides the item's own status.
        return if (isMiteRa) {
            desiredState
        } else if (isInMalfunction) {
            13
        } else {
            mItem.getItemStatus()
        }
    }

    override fun getDesiredState(): Int? = mUberPollingManager.getDesiredZalneRoState(id)

    private val waterIssue: WaterIssueItem?
        get() {
            // The item is cast to WaterMeterValveItem to reach waterIssues. Only the first issue
            // is used, and a null or empty list gives null, so hasWaterIssue is false.
            val waterIssues = (item as WaterMeterValveItem).waterIssues
            return waterIssues?.firstOrNull()
        }

    private val hasWaterIssue: Boolean
        get() = waterIssue != null

    val isWaterMeter: Boolean
        get() = item.isMeter

    val isMeterPolling: Boolean
        get() = mUberPollingManager.pollingWaterMeterIds.contains(id)

    // Usage severity: 0 = insufficient data, 10 = normal, 20 = high, 30 = very high
    val waterMeterStatusColor: Int
        get() = when {
            // Branches are checked in order, so a malfunctioning meter that also has an issue gets
            // water_issue_detected. Severity 0 and any unlisted severity both fall back to the
            // normal colour.
            hasWaterIssue ->
                R.color.water_issue_detected
            showWaterMeterMalfunctionGlyph ->
                R.color.water_meter_offline
            item.getWaterUsageSeverity() == 0
                    || item.getWaterUsageSeverity() == 10 ->
                R.color.water_meter_normal
            item.getWaterUsageSeverity() == 20 ->
                R.color.water_meter_high_usage
            item.getWaterUsageSeverity() == 30 ->
                R.color.water_meter_high_usage_2
            else -> R.color.water_meter_normal
        }

    val showWaterUsage: Boolean
        get() = isWaterMeter && !showWaterMeterIssue && !showWaterMeterMalfunctionGlyph

    /**
     * Reports 0 while malfunctioning; otherwise today's usage is rounded, so 12.5 becomes 13 and
     * 12.4 becomes 12.
     */
    val waterUsage: Int
        get() = if (isInMalfunction) 0 else item.getWaterUsageToday().roundToInt()

    val showInsufficientDataStatus: Boolean
        get() = item.getWaterUsageSeverity() == 0

    /**
     * Unlike the gauge flag below, the pill is also hidden while a water issue exists.
     */
    val showAverageDailyWaterUsagePill: Boolean
        get() = isWaterMeter && !hasWaterIssue && !isInMalfunction && item.getWaterUsageSeverity() != 0

    val showAverageDailyWaterUsageOnGauge: Boolean
        get() = isWaterMeter && !isInMalfunction && item.getWaterUsageSeverity() != 0

    val averageDailyWaterUsage: Int
        get() = item.getAverageDailyWaterUsage().roundToInt()

    val dailyUsageDisplayMinimum: Double
        get() = item.dailyUsageDisplayMinimum

    val dailyUsageDisplayMaximum: Double
        get() = item.dailyUsageDisplayMaximum

    val volumeUnit: VolumeUnitsEnum
        get() = item.getVolumeUnit()

    val showWaterMeterIssue: Boolean
        get() = isWaterMeter && hasWaterIssue

    /**
     * Falls back to the image of BackendImagesEnum.NOT_SET when there is no issue or the issue has
     * no icon.
     */
    @DrawableRes
    val waterMeterIssueGlyph: Int
        get() = (waterIssue?.icon ?: BackendImagesEnum.NOT_SET).image

    val waterMeterIssueTroubleConditionType: Int
        get() = waterIssue?.troubleConditionType ?: -1

    val showWaterMeterMalfunctionGlyph: Boolean
        get() = isWaterMeter && isInMalfunction && !showWaterMeterIssue

    /**
     * True for any meter except one with no issue, no malfunction and severity 0, the
     * insufficient-data case.
     */
    val showWaterMeterStatusText: Boolean
        get() = isWaterMeter &&
                (hasWaterIssue
                    || isInMalfunction
                    || item.getWaterUsageSeverity() != 0)

    val waterMeterStatus: String
        get() = waterIssue?.issueDescription
                ?: if (isInMalfunction) {
                    deviceStatusDescription
                } else {
                    item.getWaterUsageSeverityDescription()
                }

    val waterUsageShortDescriptionResId: Int
        get() = when (item.getWaterUsageSeverity()) {
            10 -> R.string.water_water_usage_normal
            20 -> R.string.water_water_usage_high
            30 -> R.string.water_water_usage_high_2
            else -> R.string.unknown
        }

    val showWaterMeterIssueTimestamp: Boolean
        get() = hasWaterIssue

    /**
     * Gives an empty string when there is no issue or the issue has no start time.
     */
    val waterMeterIssueTimestamp: String
        get() = waterIssue?.detectedStart.orEmpty()

    val isValvePolling: Boolean
        get() = pollingIds.contains(id)

    val showWaterMeterValveButton: Boolean
        get() = isWaterMeter && isValve

    val isValve: Boolean
        get() = item.isValve()

    /**
     * True only for a valve that is not also a meter; the combined case shows the valve button
     * instead.
     */
    val isStandaloneZalneRo: Boolean
        get() = isValve && !isWaterMeter

    override fun getPresentableType(): Int = 1
}
