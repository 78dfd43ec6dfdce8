/*
 * Presents a water meter and valve as a toggle card. Valve state comes from the card model, a
 * badged shade version, 13 while busy, otherwise the item index. Polling and stopped state for
 * this id are read from the shade repository. Label, colour and visibility helpers combine the
 * model, polling, issue list, usage level and data validity, and every visibility flag except
 * issue activity requires valid data.
 */
package app.water

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.model.GenericItem
import app.model.WaterIssueItem
import app.resources2.ColorResources
import app.resources2.StringResources
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import app.ui.card.ToggleCardItem
import iconmapping.IconKind
import math.support.clampNonNegative
import usage.UsageLevel

class WaterMeterPresentable(
        customerId: Int,
        private val uberPollingManager: ShadeRepository,
        item: GenericItem,
        val waterStatusPresentable: WaterStatus,
        params: PresentableParams
) : ToggleCardItem<GenericItem, BoundedCache<*>?>(
        customerId,
        params.isClickable,
        params.onClickBehavior,
        params.onLongClickBehavior,
        params.onDialogFinishedBehavior,
        item,
        params.resources,
        params.isChecked,
        params.isEditable
) {
    fun getItemType() = 1
    /** The valve's name, state and item under the names the card presenter and action sheet read. */
    val deviceDescription: String get() = title
    val valveState: Int get() = model
    val valveItem: GenericItem get() = data
    /**
     * Precedence is badged, then busy, then index; when badged the shade version must be non-null
     * or the non-null assertion throws.
     */
    override fun getModel() = if (isBadged()) createPayload()!! else if (isBusy()) 13 else data.index

    /**
     * isPolling checks this card's id against these cached ids, which switch valve labels to their
     * in-progress wording.
     */
    override fun getPollingIds(): Set<Int> {
        return uberPollingManager.getCachedIds()
    }

    override fun createPayload(): Int? {
        return uberPollingManager.getShadeVersion(id)
    }

    override fun createDialog(requestCode: Int, viewMetricLocation: String?): DialogFragment? = null

    fun getClampedUsage(): Int = clampNonNegative(data.waterUsage)
    fun getAverageUsage(): Double = data.averageDailyWaterUsage
    fun getPeakUsage(): Double = data.dailyUsageMax
    /**
     * Model 2 shows closing while polling and closed otherwise; model 3 shows opening or open; 13
     * is offline; any other model is unknown.
     */
    fun getValveNameResId() = when (getModel()) {
        2 -> if (isPolling()) StringResources.water_valve_name_closing else StringResources.water_valve_name_closed
        3 -> if (isPolling()) StringResources.water_valve_name_opening else StringResources.water_valve_name_open
        13 -> StringResources.water_valve_name_offline
        else -> StringResources.water_valve_name_unknown
    }

    fun isValveEnabled() = data.isValveEnabled()
    fun isInsufficientData() = data.usageStatus == UsageLevel.INSUFFICIENT_DATA.value
    /**
     * Issue visibility needs valid data, while issue activity below ignores validity.
     */
    fun isIssueVisible(): Boolean = isDataAvailable() && hasIssue()
    fun isIssueActive(): Boolean = hasIssue()
    /**
     * Example: valid data, busy and no issue gives true; an issue on the same meter hides the
     * offline state.
     */
    fun isOfflineMeter() = isDataAvailable() && isBusy() && !isIssueVisible()
    fun isFlowVisible() = isDataAvailable() && isWaterFlowing()
    fun shouldShowUsage(): Boolean = isDataAvailable() && !isBusy() && data.usageStatus != UsageLevel.INSUFFICIENT_DATA.value
    /**
     * Unlike shouldShowUsage, the usage warning is also hidden whenever an issue exists.
     */
    fun shouldShowUsageWarning(): Boolean = isDataAvailable() && !hasIssue() && !isBusy() && data.usageStatus != UsageLevel.INSUFFICIENT_DATA.value
    /**
     * Details stay visible with insufficient usage data if there is an issue or the meter is busy.
     */
    fun shouldShowDetails(): Boolean = isDataAvailable() && (hasIssue() || isBusy() || data.usageStatus != UsageLevel.INSUFFICIENT_DATA.value)
    /**
     * Status shows only when neither the issue row nor the offline state is shown.
     */
    fun shouldShowStatus(): Boolean = isDataAvailable() && !isIssueVisible() && !isOfflineMeter()

    /**
     * Same model-and-polling mapping as getValveNameResId, returning capitalized labels.
     */
    fun getValveCapitalizedLabelResId() = when (getModel()) {
        2 -> if (isPolling()) StringResources.water_valve_capitalized_closing_label else StringResources.water_valve_capitalized_closed_label
        3 -> if (isPolling()) StringResources.water_valve_capitalized_opening_label else StringResources.water_valve_capitalized_open_label
        13 -> StringResources.water_valve_capitalized_offline_label
        else -> StringResources.water_valve_capitalized_unknown_label
    }

    /**
     * Same mapping again for the meter valve label strings.
     */
    fun getMeterValveLabelResId() = when (getModel()) {
        2 -> if (isPolling()) StringResources.water_meter_valve_closing_label else StringResources.water_meter_valve_closed_label
        3 -> if (isPolling()) StringResources.water_meter_valve_opening_label else StringResources.water_meter_valve_open_label
        13 -> StringResources.water_meter_valve_offline_label
        else -> StringResources.water_meter_valve_unknown_label
    }

    fun getUsageInfo() = data.volumeUnit
    /**
     * Without an issue the icon is 0, the title empty and the code -1.
     */
    fun getIssueSeverityIcon() = findIssue()?.let { IconKind.fromNotificationIcon(it.icon) } ?: 0
    fun getIssueTitle() = findIssue()?.detectedStart ?: ""
    fun getIssueCode() = findIssue()?.troubleConditionType ?: -1
    /**
     * Description precedence: first issue's description, then the card description while busy,
     * then the usage status description.
     */
    fun getStatusDescription() = findIssue()?.issueDescription ?: if (isBusy()) getDescription() else data.usageStatusDescription

    /**
     * Branch order matters: an issue wins over offline, which wins over usage level; insufficient
     * data and unmatched levels both use the normal colour.
     */
    fun getMeterStatusLabelResId() = when {
        hasIssue() -> ColorResources.water_issue_detected
        isOfflineMeter() -> ColorResources.water_meter_offline
        data.usageStatus == UsageLevel.INSUFFICIENT_DATA.value -> ColorResources.water_meter_normal
        data.usageStatus == UsageLevel.NORMAL_USAGE.value -> ColorResources.water_meter_normal
        data.usageStatus == UsageLevel.HIGH_USAGE.value -> ColorResources.water_meter_high_usage
        data.usageStatus == UsageLevel.HIGH_USAGE_2.value -> ColorResources.water_meter_high_usage_2
        else -> ColorResources.water_meter_normal
    }

    fun getLastReadingAge() = if (isBusy()) 0 else clampNonNegative(data.waterUsage)
    /**
     * Insufficient data and unmatched levels both fall through to the generic unknown string.
     */
    fun getWaterUsageResId() = when {
        data.usageStatus == UsageLevel.NORMAL_USAGE.value -> StringResources.water_water_usage_normal
        data.usageStatus == UsageLevel.HIGH_USAGE.value -> StringResources.water_water_usage_high
        data.usageStatus == UsageLevel.HIGH_USAGE_2.value -> StringResources.water_water_usage_high_2
        else -> StringResources.unknown
    }

    /**
     * True when this id appears in the repository's stopped ids.
     */
    fun isSubscribed() = uberPollingManager.getStoppedIds().contains(id)
    /**
     * Flow reported by the item while its data is not valid.
     */
    fun isFlowingUnconfirmed() = isWaterFlowing() && !isDataAvailable()
    fun isWaterFlowing() = data.isWaterFlowing()
    fun isPolling() = getPollingIds().contains(id)
    fun isDataAvailable() = data.valid
    /**
     * Only the first issue is used; an empty list counts as no issue.
     */
    private fun findIssue(): WaterIssueItem? = data.waterIssues.firstOrNull()
    private fun hasIssue(): Boolean = findIssue() != null

}
