/*
 * Exposes a WaterMeterValvePresentable to a WaterMeterValvePageView as flags, text, icons, colours
 * and numbers. Most getters read the presentable on each access, so they reflect whatever
 * mPresentable currently holds. The open show flags let subclasses force sections on or off.
 * updateView refreshes the view, then starts or stops meter and valve polling to match the
 * presentable.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterMeterValvePresentable
import com.lorvirio.alarmmobile.android.view.DevicePresentableStateAdapter

import java.util.Locale

open class WaterMeterValvePresentableStateAdapter(deviceView: WaterMeterValvePageView, item: WaterMeterValvePresentable)
    : DevicePresentableStateAdapter<WaterMeterValvePageView, WaterMeterValvePresentable, Int>(deviceView, item) {

    open val showWaterStatus: Boolean
        get() = mPresentable.waterStatusPresentable.showWaterStatus

    val waterStatusType: String
        get() = mPresentable.waterStatusPresentable.typeDescription

    val waterStatusDescription: String
        get() = mPresentable.waterStatusPresentable.status

    @DrawableRes
    fun getWaterStatusIcon(): Int = mPresentable.waterStatusPresentable.icon

    @ColorRes
    fun getWaterStatusIconColor(): Int = mPresentable.waterStatusPresentable.iconColor

    open val showWaterMeterValveView: Boolean
        get() = mPresentable.isWaterMeter

    open val showWaterUsageText: Boolean
        get() = mPresentable.showWaterUsage

    fun getWaterUsage(): Int = mPresentable.waterUsage

    fun getWaterUsageText(): String = getWaterUsage().toString()

    open val showAverageDailyWaterUsagePill: Boolean
        get() = mPresentable.showAverageDailyWaterUsagePill

    fun getShowAverageDailyWaterUsageOnGauge(): Boolean = mPresentable.showAverageDailyWaterUsageOnGauge

    fun getAverageDailyWaterUsage(): Int = mPresentable.averageDailyWaterUsage

    /**
     * Inserts the abbreviated average volume, for example a value plus its short unit, into the
     * daily average template.
     */
    fun getAverageDailyWaterUsageText(): String {
        return view.context.resources.getString(
                R.string.water_meter_daily_average,
                volumeWithUnitAbbreviatedText
        )
    }

    fun getWaterUsageMin(): Double = mPresentable.dailyUsageDisplayMinimum

    fun getWaterUsageMax(): Double = mPresentable.dailyUsageDisplayMaximum

    fun getVolumeUnitText(): String {
        // The plural form follows the current usage, not the daily average. Lowercasing with
        // Locale.ROOT keeps the result independent of the device language.
        return view.context.resources.getQuantityString(mPresentable.volumeUnit.resId(), getWaterUsage()).lowercase(Locale.ROOT)
    }

    private val volumeWithUnitAbbreviatedText: String
        get() {
            // The format argument is the daily average, so this text describes the average, not
            // the current usage.
            return view.context.resources.getString(
                    mPresentable.volumeUnit.abbreviatedResId(), mPresentable.averageDailyWaterUsage
            )
        }

    open val showWaterMeterIssueGlyph: Boolean
        get() = mPresentable.showWaterMeterIssue

    fun getWaterMeterIssueGlyph(): Int = mPresentable.waterMeterIssueGlyph

    @ColorInt
    fun getWaterMeterStatusColor(): Int = mPresentable.waterMeterStatusColor

    fun getShowWaterMeterMalfunctionGlyph(): Boolean = mPresentable.showWaterMeterMalfunctionGlyph

    open val showMeterWaterStatus: Boolean
        get() = mPresentable.showWaterMeterStatusText

    val waterMeterStatus: String
        get() = mPresentable.waterMeterStatus

    open val showWaterMeterIssueTimestamp: Boolean
        get() = mPresentable.showWaterMeterIssueTimestamp

    val waterMeterIssueTimestamp: String
        get() = mPresentable.waterMeterIssueTimestamp

    fun getShowWaterMeterValveButton(): Boolean = mPresentable.showWaterMeterValveButton

    /**
     * Control is enabled only when the device is a valve and is also enabled.
     */
    fun getZalneRoControlEnabled(): Boolean = mPresentable.isValve && mPresentable.isEnabled

    open val showStandaloneZalneRoView: Boolean
        get() = mPresentable.isStandaloneZalneRo

    /**
     * The view updates first, then each polling kind is explicitly started or stopped. Because
     * both branches always run, repeated calls leave polling matching the presentable's flags.
     */
    override fun updateView() {
        mDeviceView.update()

        if (mPresentable.isMeterPolling) {
            mDeviceView.startPollingWaterMeter()
        } else {
            mDeviceView.stopPollingWaterMeter()
        }

        if (mPresentable.isValvePolling) {
            mDeviceView.startPollingZalneRo()
        } else {
            mDeviceView.stopPollingZalneRo()
        }
    }

    @ColorInt
    override fun getMalfunctionColor(): Int {
        // The colour is resolved against the device view's context from the offline colour
        // resource.
        return ContextCompat.getColor(mDeviceView.context, R.color.water_meter_offline)
    }
}
