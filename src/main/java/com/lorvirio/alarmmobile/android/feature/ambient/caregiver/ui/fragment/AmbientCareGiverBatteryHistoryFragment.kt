/*
 * Shows a bar chart of a device's battery events over a three- or seven-day span, with optional
 * battery tips. A switch toggles the span, where unchecked means three days and checked means
 * seven. Clicking either label forces the switch, and its listener updates the accessibility
 * descriptions and tells the presenter. The presenter replies through showBatteryEvents,
 * showGartaNiaTitle and showBatteryTips. The binding exists only between onCreateView and
 * onDestroyView, and the view callbacks use safe calls, so they do nothing when the view is gone.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient6.BatteryEvent
import ambient.charts.BatteryChartStyler
import ambient.charts.TipsBinder
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.AmbientCareGiverBatteryHistoryBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverBatteryHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverBatteryHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverBatteryHistoryView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import app.ambient3.AmbientTip

@StabilityInferred(parameters = 0)
class AmbientCareGiverBatteryHistoryFragment :
    AlarmMvpFragment<LoginCommandHandler, AmbientCareGiverBatteryHistoryView, AmbientCareGiverBatteryHistoryPresenter>(),
    AmbientCareGiverBatteryHistoryView {

    /**
     * Nulled in onDestroyView so the fragment holds no view references while it sits without a
     * view.
     */
    private var binding: AmbientCareGiverBatteryHistoryBinding? = null

    override fun createPresenter(): AmbientCareGiverBatteryHistoryPresenter {
        return AmbientCareGiverBatteryHistoryPresenterImpl(alarmApplication)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by the base class is ignored; this binding's root replaces it.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = AmbientCareGiverBatteryHistoryBinding.inflate(inflater, container, false).apply {

            BatteryChartStyler.styleAxes(root.context, barChart)

            // Marks three days as selected in the initial description, before the switch has
            // changed state.
            threeDaysOption.contentDescription = "${getString(R.string.accessibility_selected)}, ${getString(R.string.ambient_three_days_description)}"

            // Setting the same checked value again triggers no listener, so repeated clicks on the
            // selected option do nothing.
            threeDaysOption.setOnClickListener {
                // Force the toggle to the three days button
                dateOptionsToggle.isChecked = false
            }

            sevenDaysOption.setOnClickListener {
                // Force the toggle to the seven days button
                dateOptionsToggle.isChecked = true
            }

            dateOptionsToggle.setOnCheckedChangeListener { _, isChecked ->

                // Build our content descriptions
                val selectedText = getString(R.string.accessibility_selected)
                // With seven days checked, the three-day description gets no prefix and the
                // seven-day one gets the "selected, " prefix, and the reverse holds when
                // unchecked.
                val unselectedSuffix = if (isChecked) "" else "$selectedText, "
                val selectedPrefix = if (isChecked) "$selectedText, " else ""

                threeDaysOption.contentDescription = "$unselectedSuffix ${getString(R.string.ambient_three_days_description)}"
                sevenDaysOption.contentDescription = "$selectedPrefix ${getString(R.string.ambient_seven_days_description)}"

                // inform the presenter of the selected span
                presenter.setSevenDaySpan(isChecked)
            }
        }

        return binding?.root
    }

    override fun showBatteryEvents(
        batteryEvents: List<BatteryEvent>,
        shouldUse7DaysSpan: Boolean,
        barChartStartDaysBehind: Int
    ) {

        // With no view bound, the events are dropped rather than queued.
        binding?.barChart?.let {
            BatteryChartStyler.populateChart(
                it,
                batteryEvents,
                shouldUse7DaysSpan,
                barChartStartDaysBehind
            )
        }
    }

    override fun isCompactLayout() = false

    override fun isBackArrowShown() = true

    override fun getTitleId() = R.string.family_circle_my_battery

    override fun showGartaNiaTitle(gartaNiaNickname: String) {
        // Replaces the static title from getTitleId with one formatted around the nickname.
        val displayTitle = getString(R.string.family_circle_user_battery, gartaNiaNickname)
        activityHost.updateTitle(displayTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showBatteryTips(uiModel: AmbientTip?) {
        // With no tip for the device type, the tips section is left as it is.
        if (uiModel == null) return
        // Fills the section with exactly three tips from the model.
        binding?.let {
            TipsBinder.bindTipsSection(it.batteryTips, R.string.ambient_battery_tips, uiModel.tip1, uiModel.tip2, uiModel.tip3)
        }
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }
}
