/*
 * Narrows the valve page adapter to a bare valve. It hides every meter section (status, usage
 * text, average pill, issue glyph and timestamp, meter view) and shows only the standalone ZalneRo
 * view. The device name comes from a fixed string resource rather than from the presentable.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterMeterValvePresentable

class FeatureCardZalneRoPresentableStateAdapter(deviceView: WaterMeterValvePageView,
                                                   item: WaterMeterValvePresentable)
    : WaterMeterValvePresentableStateAdapter(deviceView, item) {

    override val showWaterStatus: Boolean = false

    override val showWaterMeterValveView: Boolean = false

    override val showWaterUsageText: Boolean = false

    override val showAverageDailyWaterUsagePill: Boolean = false

    override val showMeterWaterStatus: Boolean = false

    override val showWaterMeterIssueGlyph: Boolean = false

    override val showWaterMeterIssueTimestamp: Boolean = false

    override val showStandaloneZalneRoView: Boolean = true

    override fun getDeviceName(): CharSequence = view.context.getString(R.string.valve)
}
