/*
 * Renders the wellness sensor activity chart inside a swipe-refresh layout, with a presenter
 * driving it through the WellnessActivityView callbacks. onViewCreated inflates the sensor
 * activity layout into the refresh layout and then wires its buttons and arrows to presenter
 * calls. Most view callbacks only toggle the enabled state or visibility of those controls.
 * showActivities rebuilds the chart and lets a pan gesture decide whether pull-to-refresh works. A
 * date picked in the dialog comes back through onActivityResult and is converted to a days-back
 * count for the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import sleep.SleepReport
import com.lorvirio.alarmmobile.android.feature.wellness.presenter.WellnessActivityPresenter
import com.lorvirio.alarmmobile.android.feature.wellness.presenter.WellnessActivityPresenterImpl
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.DatePickerDialog
import app.ui.binding2.WellnessRefreshBinding
import app.ui.binding2.WellnessSensorActivityBinding
import app.util4.DateUtils2
import app.widget2.WellnessCharts
import app.widget2.formatDateNoYear
import java.util.Calendar
import java.util.Date
import model.ActivityModel as WellnessActivityModel
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding

class WellnessActivityFragmentMvp : AlarmMvpFragment<WellnessActivityModel, WellnessActivityView, WellnessActivityPresenter>(LayoutIds.wellness_fragment), WellnessActivityView {
    /**
     * Non-null only between onViewCreated and onDestroyView; every callback goes through
     * binding?.let, so calls outside that window change nothing.
     */
    private var binding: WellnessSensorActivityBinding? = null
    /**
     * The outer layout holding the refresh container and the empty-state text.
     */
    private val wellnessFragmentBinding by viewBinding(WellnessRefreshBinding::bind)

    /**
     * Leaves only byRoomButton clickable; showDatePicker sets the opposite pair.
     */
    override fun showLoading() {
        binding?.let {
            it.bySensorButton.isEnabled = false
            it.byRoomButton.isEnabled = true
        }
    }

    /**
     * Hides the progress bar, restores full opacity on the graph, then ends the refresh.
     */
    override fun showRefreshing() {
        binding?.let {
            it.activityProgressBar.visibility = View.GONE
            it.sensorActivityGraphContainer.alpha = 1f
        }
        finishRefresh()
    }

    /**
     * Shows the progress bar and dims the graph to 0.3 alpha.
     */
    override fun hideLoading() {
        binding?.let {
            it.activityProgressBar.visibility = View.VISIBLE
            it.sensorActivityGraphContainer.alpha = 0.3f
        }
    }

    override fun showError() {
        binding?.let {
            it.timeFrame.isEnabled = true
        }
    }

    /**
     * showNoNetwork sets the opposite state, and INVISIBLE there keeps the arrow's space in the
     * layout.
     */
    override fun showEmpty() {
        binding?.let {
            it.nextArrow.let { button ->
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
        }
    }

    override fun showNoNetwork() {
        binding?.let {
            it.nextArrow.let { button ->
                button.isEnabled = false
                button.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated with attachToRoot false and added explicitly below; binding is assigned here
        // because both setup calls that follow read it.
        val activityBinding = WellnessSensorActivityBinding.inflate(LayoutInflater.from(requireContext()), wellnessFragmentBinding.refreshLayout, false).also { binding = it }
        wellnessFragmentBinding.refreshLayout.apply {
            addView(activityBinding.root)
            // Pull-to-refresh starts off; the chart gesture listener turns it back on.
            isEnabled = false
        }
        setupActionListeners()
        setupNavigationListeners()
    }

    override fun showAddActivity() {
        binding?.let {
            it.sensorActivityGraphContainer.visibility = View.INVISIBLE
        }

        // This text sits in the outer binding, so it shows even when binding is null.
        wellnessFragmentBinding.noWellnessFoundText.visibility = View.VISIBLE
    }

    override fun showDeleteConfirm() {
        binding?.let {
            it.timeFrame.isEnabled = false
        }
    }

    override fun showDatePicker() {
        binding?.let {
            it.bySensorButton.isEnabled = true
            it.byRoomButton.isEnabled = false
        }
    }

    override fun clearActivities() {
        binding?.let {
            it.prevArrow.let { button ->
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
        }
    }

    override fun hasParentFragment() = true

    /**
     * Throws if the parent is missing or is not a WellnessFragment; the three overrides at the end
     * have the same requirement.
     */
    override fun getTitleId() = (parentFragment as WellnessFragment).getTitleId()

    override fun getRefreshLayout(): AlarmSwipeRefreshLayout = wellnessFragmentBinding.refreshLayout

    private fun setupActionListeners() {
        binding?.let {
            it.bySensorButton.setOnClickListener { presenter?.expandDetails() }
            it.byRoomButton.setOnClickListener { presenter?.collapseDetails() }
        }
    }

    override fun showActivityDetail(unixTime: Long) {
        binding?.let {
            it.timeFrame.text = formatDateNoYear(viewContext, unixTime)
        }
    }

    override fun showDateRange(minTime: Long, maxTime: Long, currentTime: Date) {
        // The request code 1 here is the one onActivityResult checks for.
        DatePickerDialog.newInstance(listenerTag, 1, minTime, maxTime, currentTime).also { showDialog(it) }
    }

    override fun showActivities(wellnessActivityItems: List<SleepReport>, isCurrentDateToday: Boolean, sensorMode: Boolean) {
        wellnessFragmentBinding.noWellnessFoundText.visibility = View.GONE

        binding?.let {
            it.sensorActivityGraphContainer.let { container ->
                container.visibility = View.VISIBLE
                // Clearing first makes repeated calls replace the chart instead of stacking new
                // ones.
                container.removeAllViews()

                val xAxis = WellnessCharts.getXAxisLabels(container.context, wellnessActivityItems, sensorMode)
                val chart = WellnessCharts.createActivityChart(viewContext, wellnessActivityItems, xAxis, isCurrentDateToday, sensorMode)
                container.addView(chart)

                chart.onChartGestureListener = object : OnChartGestureListener {
                    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                        // Pull-to-refresh is allowed only when the chart's horizontal translation
                        // is at most zero; for example, 0 or -40 enables it, and 15 disables it.
                        this@WellnessActivityFragmentMvp.wellnessFragmentBinding.refreshLayout.isEnabled = chart.viewPortHandler.getTransX() <= 0f
                    }

                    // The remaining gestures are ignored.
                    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}
                    override fun onChartLongPressed(me: MotionEvent) {}
                    override fun onChartDoubleTapped(me: MotionEvent) {}
                    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}
                    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
                    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
                    override fun onChartSingleTapped(me: MotionEvent) {}
                }
            }
        }
    }

    override fun hideRefreshing() {
        binding?.let {
            it.prevArrow.let { button ->
                button.isEnabled = false
                button.visibility = View.INVISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Matches the request code passed to DatePickerDialog.newInstance.
        val rangeRequest = 1
        if (requestCode == rangeRequest && resultCode == 1) {
            // clear() zeroes every field, so the date set below has no time-of-day part.
            val calendar = Calendar.getInstance().also { it.clear() }
            val updatedDate = intent?.getBundleExtra("extra_args")
            updatedDate?.let {
                // The dialog's year, month and day are passed to Calendar unchanged.
                calendar.set(
                        updatedDate.getInt("DATE_PICKER_YEAR"),
                        updatedDate.getInt("DATE_PICKER_MONTH"),
                        updatedDate.getInt("DATE_PICKER_DAY")
                )
            }
            // The days between the picked date and now become the presenter's days-back selection.
            presenter?.selectDaysBack(DateUtils2.daysBetweenCalendars(calendar, Calendar.getInstance()))
        }
    }

    private fun setupNavigationListeners() {
        binding?.let {
            // The previous arrow raises the days-back count and the next arrow lowers it.
            it.prevArrow.setOnClickListener { presenter?.incrementDaysBack() }
            it.nextArrow.setOnClickListener { presenter?.decrementDaysBack() }
            it.timeFrame.setOnClickListener { presenter?.openDatePicker() }
            addTouchFeedback(it.prevArrow)
            addTouchFeedback(it.nextArrow)
            addTouchFeedback(it.timeFrame)
        }
    }

    override fun createPresenter() = WellnessActivityPresenterImpl(appComponent)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference turns later view callbacks into no-ops instead of letting them
        // touch destroyed views.
        binding = null
    }

    override fun isSwipeRefreshEnabled() = (parentFragment as WellnessFragment).isSwipeRefreshEnabled()

    override fun isTouchEnabled() = (parentFragment as WellnessFragment).isTouchEnabled()

    override fun isTransitionEnabled() = (parentFragment as WellnessFragment).isTransitionEnabled()

    companion object
}
