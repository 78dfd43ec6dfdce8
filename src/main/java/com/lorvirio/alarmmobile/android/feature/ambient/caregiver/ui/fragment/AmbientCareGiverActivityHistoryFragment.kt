/*
 * Shows a care receiver's step activity: a bar chart of step history, the total and average step
 * counts, the selected day and a tips section. The care receiver id and nickname travel through
 * the fragment arguments into the presenter, which then calls the view methods here to fill the
 * screen. Taps on chart bars come back through the value-selection callbacks and are forwarded to
 * the presenter as x and y values. The view binding exists only between onCreateView and
 * onDestroyView, and every view method goes through the nullable binding, so each of them does
 * nothing outside that window.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ambient.caregiver.loginbutton.StepsChartUtils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as ChartValueSelectionListener
import ambient.charts.StepsChartStyler
import ambient.charts.TipsBinder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverActivityHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverActivityHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverActivityHistoryView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.StepsHistoryItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.github.mikephil.charting.data.Entry
import app.ui.binding2.AmbientCareGiverActivityHistoryBinding
import com.github.mikephil.charting.highlight.Highlight as ChartHighlight
import app.caregiver.StepsHistoryContract
import java.text.NumberFormat
import app.ambient.data.SystemGroupStoreDelegate
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.PluralIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2

class AmbientCareGiverActivityHistoryFragment : AlarmMvpFragment<StepsHistoryContract, AmbientCareGiverActivityHistoryView, AmbientCareGiverActivityHistoryPresenter>(), AmbientCareGiverActivityHistoryView, ChartValueSelectionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView so the views are not held after the
     * fragment's view is destroyed.
     */
    private var binding: AmbientCareGiverActivityHistoryBinding? = null

    companion object {
        /**
         * The bundle keys written here must match the ones read back in createPresenter.
         */
        fun newInstance(gartaNiaId: Int, nickname: String): AmbientCareGiverActivityHistoryFragment {
            return AmbientCareGiverActivityHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("CARE_RECEIVER_ID", gartaNiaId)
                    putString("CARE_RECEIVER_NICKNAME", nickname)
                }
            }
        }
    }

    override fun createPresenter(): AmbientCareGiverActivityHistoryPresenter {
        // Missing arguments give an id of -1 and an empty nickname rather than failing.
        val gartaNiaId = arguments?.getInt("CARE_RECEIVER_ID") ?: -1
        val nickname = arguments?.getString("CARE_RECEIVER_NICKNAME") ?: ""
        return AmbientCareGiverActivityHistoryPresenterImpl(
            getAppComponent(),
            SystemGroupStoreDelegate(),
            SessionManager2(),
            gartaNiaId,
            nickname,
        )
    }

    override fun navigateBack() {
        this.updateDrawerState()
    }

    override fun showStepsTotal(steps: Int) {
        binding?.let {
            // Formats with the default locale's grouping, so 12345 becomes "12,345" in an English
            // locale.
            it.stepsValue.text = NumberFormat.getInstance().format(steps)
            it.stepsLabel.visibility = View.VISIBLE
        }
    }

    override fun showNoDataState() {
        binding?.let {
            it.stepsValue.text = context?.getString(StringResources.ambient_no_data)
            // The label is hidden so the no-data text stands alone in the value field.
            it.stepsLabel.visibility = View.GONE
        }
    }

    // An entry without steps shows the same no-data text.
    override fun showNoStepsData() = showNoDataState()

    /**
     * Passes all four values to the styler unchanged; the maximum and days-behind values shape the
     * chart there.
     */
    override fun showStepsHistory(stepsHistoryItems: List<StepsHistoryItem>, barChartYAxisMaxValue: Float, barChartStartDaysBehind: Int, timeZoneString: String) {
        binding?.let {
            StepsChartStyler.populateChart(it.barChart, stepsHistoryItems, barChartYAxisMaxValue, barChartStartDaysBehind, timeZoneString)
        }
    }

    /**
     * Both showing and hiding recolor the bars with a fill and an accent color. Only this method
     * calls notifyDataSetChanged afterwards.
     */
    override fun showStepsChart() {
        binding?.let {
            it.barChart?.let { chart ->
                StepsChartStyler.setBarColors(chart, ColorResources.ambient_activity_bar_chart_blue, ColorRes.adc_accent_uiblue)
                chart.notifyDataSetChanged()
            }
        }
    }

    override fun hideStepsChart() {
        binding?.let {
            it.barChart?.let { chart ->
                StepsChartStyler.setBarColors(chart, ColorResources.ambient_activity_bar_chart_gray, ColorRes.gray_20)
            }
        }
    }

    override fun showDayOfWeek(dayOfWeek: String) {
        binding?.selectedDay?.text = dayOfWeek
    }

    override fun showAverageSteps(averageSteps: Int) {
        binding?.let {
            it.stepsAverage.text = NumberFormat.getInstance().format(averageSteps)
            it.stepsAverage.visibility = View.VISIBLE
            it.stepsAverageLabel.visibility = View.VISIBLE
            it.averageText.visibility = View.VISIBLE

            // Besides the text, the average is drawn as a line on the chart.
            StepsChartStyler.addAverageLine(viewContext, it.barChart, averageSteps)

            // The count is passed twice: the first picks the plural form and the second fills the
            // number, so 1 uses the singular form and 3 uses the plural form with 3 in it.
            it.averageStepsContainer.contentDescription = viewContext.resources.getQuantityString(
                PluralIds.ambient_accessibility_average_steps,
                averageSteps,
                averageSteps,
            )
        }
    }

    /**
     * Draws a single bar at the entry's coordinates through the styler.
     */
    override fun highlightEntry(entryX: Float, entryY: Float) {
        binding?.let {
            it.barChart?.let { chart ->
                StepsChartStyler.addSingleBar(chart, entryX, entryY)
            }
        }
    }

    override fun clearHighlight() {
        // Passing null clears all current highlights in the chart library.
        binding?.barChart?.highlightValues(null)
    }

    /**
     * Loading is shown by putting the today-tab title into the selected-day label.
     * hideLoadingIndicator dismisses dialogs instead of changing this text.
     */
    override fun showLoadingIndicator() {
        binding?.selectedDay?.text = context?.getString(StringResources.today_tab_title)
    }

    override fun setBarDescription(stepsValue: Int, dayOfWeek: String) {
        binding?.let {
            // Set content description on container for accessibility
            it.selectedDayStepsContainer?.contentDescription = StepsChartUtils.getStepsDescription(
                this.appComponent.context,
                stepsValue,
                dayOfWeek,
            )
        }
    }

    /**
     * Replaces the static title from getTitleId with one built from the nickname.
     */
    override fun setGartaNiaName(gartaNiaNickname: String) {
        this.activityHost.updateTitle(this.getString(StringResources.family_circle_user_activity, gartaNiaNickname))
    }

    /**
     * The highlight object is ignored; only the entry's x and y reach the presenter.
     */
    override fun onValueSelected(e: Entry, h: ChartHighlight) {
        presenter.selectEntry(e.getX(), e.getY())
    }

    override fun onNothingSelected() {
        presenter.clearEntry()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class result is discarded, and the returned root comes from the binding
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AmbientCareGiverActivityHistoryBinding.inflate(inflater, container, false)

        // Bind tips data
        binding?.tipsBinding?.let {
            TipsBinder.bindTipsSection(
                it,
                StringResources.ambient_activity_tips,
                StringResources.ambient_activity_tip1,
                StringResources.ambient_activity_tip2,
                StringResources.ambient_activity_tip3,
            )
        }

        // Set up the chart
        binding?.barChart?.let {
            // Passes the fragment itself, which implements the chart value-selection callbacks,
            // along with the chart.
            StepsChartStyler.styleAxes(viewContext, it, this)
        }

        return binding?.root
    }

    override fun hideLoadingIndicator() {
        dismissDialogs()
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    /**
     * Static title shown first; setGartaNiaName replaces it at runtime with the nickname version.
     */
    override fun getTitleId(): Int {
        return StringResources.family_circle_my_activity
    }

    /**
     * Clearing the binding here turns every later view call into a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
