/*
 * Presenter that reads a WaterMeterPresentable and exposes its values to a WaterMeterValvePageView
 * under the presenter's own query names. It resolves resource strings and colors through the
 * view's context. Most getters forward straight to one item method, but a few combine values, such
 * as unit labels chosen by count and daily-average text built from two format strings. updateView
 * drives the view's device-name and valve animations from the item's subscribed, polling and
 * valve-open state. Several queries are open so subclasses can override them.
 */
package app.water.ui

import app.resources2.ColorResources
import app.resources2.StringResources
import app.water.WaterMeterPresentable
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterMeterValvePageView
import compat.ContextColors
import ui.adapters.BasePresenter

/**
 * Water meter details presenter based on shared component:
 * [WaterMeterValvePageView]
 *
 * @param deviceView [WaterMeterValvePageView] to control
 * @param item water meter details to parse
 */
open class WaterMeterValvePresenter(
    deviceView: WaterMeterValvePageView,
    item: WaterMeterPresentable
) :
    BasePresenter<WaterMeterValvePageView, WaterMeterPresentable, Int>(
        deviceView,
        item
    ) {

    fun isOnline(): Boolean {
        return item.shouldShowUsage()
    }

    open fun isFlowing(): Boolean {
        return item.shouldShowUsageWarning()
    }

    open fun isPaired(): Boolean {
        return item.shouldShowDetails()
    }

    open fun isValveOpen(): Boolean {
        return item.isFlowingUnconfirmed()
    }

    open fun isCalibrating(): Boolean {
        return item.isIssueVisible()
    }

    open fun isAutoMode(): Boolean {
        return item.isIssueActive()
    }

    fun isOffline(): Boolean {
        return item.isOfflineMeter()
    }

    fun isReadingStale(): Boolean {
        return item.isFlowVisible()
    }

    open fun isTampered(): Boolean {
        return item.isDataAvailable()
    }

    open fun isBatteryLow(): Boolean {
        return item.waterStatusPresentable.hasItem
    }

    open fun isLeaking(): Boolean {
        return item.shouldShowStatus()

    }

    fun getFlowRate(): Int {
        return item.getValveCapitalizedLabelResId()
    }

    /**
     * Lower-case unit label matching the raw units count.
     */
    fun getUnitLabel(): String {
        // The quantity string is selected by getRawUnits (the item's getLastReadingAge), so a
        // count of 1 picks the singular form; the result is then lowercased.
        return view.context.resources.getQuantityString(
            item.getUsageInfo().resId(), getRawUnits()
        ).lowercase()
    }

    fun getMaxReading(): Int {
        return item.getIssueSeverityIcon()
    }

    fun getMeterName(): String {
        return item.getIssueTitle()
    }

    fun getSerialNumber(): String {
        return item.getStatusDescription()
    }

    fun meterStatusLabelResId(): Int {
        return item.getMeterStatusLabelResId()
    }

    fun isAlarmActive(): Boolean = item.data.malfunction

    /**
     * Colors are resolved from the view's context on each call rather than cached.
     */
    fun getMalfunctionColor(): Int = ContextColors.getColor(view.context, ColorResources.water_issue_detected)

    fun getCalibrationLevel(): Int {
        return item.getMeterValveLabelResId()
    }

    override fun getOfflineColor(): Int =
        ContextColors.getColor(
            view.context,
            ColorResources.water_meter_offline
        )

    /**
     * Resets the view and shows the connection and valve state of [item].
     */
    override fun updateView() {
        view.bindAdapter()
        if (item.isSubscribed()) {
            view.startDeviceNameAnimation()
        } else {
            view.stopDeviceNameAnimation()
        }
        // Exactly one valve call runs. Polling and open starts the valve animation; polling and
        // closed starts the button animation; not polling and open stops the valve animation;
        // otherwise the button animation stops. The early returns keep the later branches from
        // also running.
        if (item.isPolling()) {
            if (isValveOpen()) {
                view.startValveAnimation()
                return
            }
            view.startValveButtonAnimation()
            return
        }
        if (isValveOpen()) {
            view.stopValveAnimation()
            return
        }
        view.stopValveButtonAnimation()
    }

    fun getDisplayValue(): Int {
        return item.getClampedUsage()
    }

    /**
     * Text representing the daily average usage.
     */
    fun getDailyAverageText(): String {
        // The daily-average format receives already formatted usage text, which itself formats
        // getClampedUsage with the unit's abbreviated format.
        return view.context.resources.getString(
            StringResources.water_meter_daily_average,
            getUsageText()
        )
    }

    fun getRawCount(): Int {
        return item.getValveNameResId()
    }

    /**
     * Daily average value formatted with the unit's format string.
     */
    private fun getUsageText(): String = view.context.resources.getString(
        item.getUsageInfo().abbreviatedResId(),
        item.getClampedUsage()
    )

    /**
     * Actionable only when the item reports both water flowing and enabled; either one false gives
     * false.
     */
    fun isActionable(): Boolean {
        return item.isWaterFlowing() && item.isEnabled()
    }


    fun getValveLabel(): String {
        return item.waterStatusPresentable.statusText
    }


    fun getValveIconRes(): Int {
        return item.waterStatusPresentable.iconRes
    }

    fun getValveTextRes(): Int {
        return item.waterStatusPresentable.statusCode
    }

    fun getRawUnits(): Int {
        return item.getLastReadingAge()
    }

    fun getFlowMin(): Double {
        return item.getAverageUsage()
    }

    fun getFlowMax(): Double {
        return item.getPeakUsage()
    }

    /**
     * Plain decimal string of getRawUnits, with no unit label.
     */
    fun getUnitsText(): String {
        return getRawUnits().toString()
    }

}
