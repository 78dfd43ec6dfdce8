/*
 * Declares the battery history screen for AmbientCareGiverBatteryHistoryPresenter: a title from a
 * nickname, tips, and a list of BatteryEvent values for a chart.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient3.AmbientTip
import app.ambient6.BatteryEvent
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverBatteryHistoryPresenter

interface AmbientCareGiverBatteryHistoryView : MvpView<AmbientCareGiverBatteryHistoryPresenter> {
    /**
     * uiModel is nullable, so the presenter can make this call with no tip.
     */
    fun showBatteryTips(uiModel: AmbientTip?)

    fun showGartaNiaTitle(gartaNiaNickname: String)

    /**
     * A Boolean chooses the 7-day span or not, and barChartStartDaysBehind is an Int offset in
     * days.
     */
    fun showBatteryEvents(
            batteryEvents: List<BatteryEvent>,
            shouldUse7DaysSpan: Boolean,
            barChartStartDaysBehind: Int
    )
}
