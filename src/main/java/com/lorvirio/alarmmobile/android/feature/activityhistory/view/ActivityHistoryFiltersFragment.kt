/*
 * A fragment that shows the activity-history filters: a radio group choosing recent activity or a
 * specified date range, start and end date and time labels, and a selectable list of event
 * filters. Its presenter comes from ActivityHistoryPresenterFactory and is built from the
 * video-screen flag and extra properties that newInstance stores in the fragment arguments.
 * Button, label and list clicks go to the presenter, which calls back through the view methods to
 * set texts, visibility and list items. Date and time choices open picker dialogs, and their
 * results return through onActivityResult keyed by request code.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import activityhistory.presenter.ActivityHistoryPresenterFactory
import activityhistory2.ActivityDateRangeMode
import activityhistory2.EventFilterAdapterItem
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityhistory4.ActivityHistoryService
import app.model3.TimeConstraint
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.ViewUtils
import app.ui.binding2.HistoryFiltersBinding
import app.ui.controls.SelectableItemAdapter
import app.util2.DateTimeUtils
import dialogs.DialogFactory
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryFiltersFragment
import java.util.Date
import java.util.TimeZone
import noise.view.TalsaRoView2
import pickers.DatePickerModel
import pickers.TimePickerModel

@StabilityInferred(parameters = 0)
class ActivityHistoryFiltersFragment :
    BaseActivityHistoryFiltersFragment<ActivityHistoryService, ActivityHistoryFiltersView, ActivityHistoryFiltersPresenter>(
        LayoutIds.activity_history_filters_fragment
    ),
    ActivityHistoryFiltersView,
    TalsaRoView2 {

    private val viewBindingDelegate = viewBinding(HistoryFiltersBinding::bind)
    private val binding : HistoryFiltersBinding by viewBindingDelegate

    /**
     * This is assigned only in onViewCreated, so calling showItems or notifyItemChanged before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerViewAdapter : SelectableItemAdapter<EventFilterAdapterItem>

    companion object {

        // EXTRA_PROPERTIES is written only when extraProperties is non-null. Otherwise the
        // extraProperties getter falls back to its default object.
        fun newInstance(isFullscreen : Boolean, isInVideoScreen : Boolean, extraProperties : ActivityHistoryExtraProperties?)
            : ActivityHistoryFiltersFragment {
            val args = Bundle()
            args.putBoolean("EXTRA_IS_FULLSCREEN", isFullscreen)
            args.putBoolean("EXTRA_IS_IN_VIDEO_SCREEN", isInVideoScreen)
            if (extraProperties != null) {
                args.putParcelable("EXTRA_PROPERTIES", extraProperties)
            }
            val f = ActivityHistoryFiltersFragment()
            f.arguments = args
            return f
        }
    }

    /**
     * Compact layout, toolbar visibility, back arrow and activity registration are all derived
     * from the same fullscreen argument.
     */
    override fun isCompactLayout() = !isFullscreen

    override fun isToolbarEnabled() = false

    override fun getTitleId() = StringResources.activity_history_filters

    override fun setFilterVisible(show : Boolean) {
        binding.spinner.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setFilterEnabled(enabled: Boolean) {
        ViewUtils.setEnabled(binding.clearButton, enabled)
    }

    override fun isTransitionEnabled() = true

    /**
     * The presenter is built from values read out of the arguments, so they must be set before the
     * presenter is created.
     */
    override fun createPresenter() : BaseActivityHistoryFiltersPresenter {
        return ActivityHistoryPresenterFactory.createPresenter(
            appComponent,
            isInVideoScreen = isInVideoScreen, extraProperties = extraProperties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stop()
        
        // Fullscreen hides both the toolbar and its shadow. Embedded mode shows them.
        binding.toolbar.visibility = if (isFullscreen) View.GONE else View.VISIBLE
        binding.toolbarShadow.visibility = if (isFullscreen) View.GONE else View.VISIBLE
        binding.applyButton.setOnClickListener { requirePresenter().clearFilters() }
        binding.clearButton.setOnClickListener { requirePresenter().clearDates() }
        binding.radioGroup.setOnCheckedChangeListener { _, radioButtonId -> onDateFilterChecked(radioButtonId) }
        // The checked-change listener fires only on later changes, so the current selection is
        // applied once here to match the initial state.
        onDateFilterChecked(binding.radioGroup.checkedRadioButtonId)
        with (binding.selectedDateRange) {
            dateRangeStart.setOnClickListener { requirePresenter().startDateClicked() }
            timeRangeStart.setOnClickListener { requirePresenter().resetFilters() }
            dateRangeEnd.setOnClickListener { requirePresenter().selectAllSources() }
            timeRangeEnd.setOnClickListener { requirePresenter().endDateFilterClicked() }
        }

        // Each row click passes only the item's filter id to the presenter, which toggles that
        // filter and reports the change back through notifyItemChanged.
        recyclerViewAdapter = SelectableItemAdapter { v: EventFilterAdapterItem -> requirePresenter().toggleEventFilter(v.getFilterId()) }
        with (binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
        }
    }

    override fun showItems(items: ArrayList<EventFilterAdapterItem>) {
        recyclerViewAdapter.setItems(items)
    }

    override fun resume() {}
    override fun pause() {
        requirePresenter().endDateClicked()
    }

    override fun isBackArrowShown() = isFullscreen

    override fun setEnabled2(enabled: Boolean) {}

    /** As in the categorized filters: the apply button reads Apply, or Save while a quick filter is created. */
    override fun resetFilters() {
        binding.applyButton.text = getString(StringResources.filters_apply)
    }

    override fun showError() {
        binding.applyButton.text = getString(StringResources.save)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The click lambdas capture this fragment and the adapter calls into the presenter.
        // Detaching them drops those references from views that are being destroyed.
        with (binding) {
            recyclerView.adapter = null
            applyButton.setOnClickListener(null)
            clearButton.setOnClickListener(null)
            radioGroup.setOnCheckedChangeListener(null)
            with (selectedDateRange) {
                dateRangeStart.setOnClickListener(null)
                timeRangeStart.setOnClickListener(null)
                dateRangeEnd.setOnClickListener(null)
                timeRangeEnd.setOnClickListener(null)
            }
        }
    }

    /**
     * Checking a radio button fires the listener set in onViewCreated, so this also runs
     * onDateFilterChecked when the selection changes.
     */
    override fun setTimeFrameFilter(timeFrameFilter : ActivityDateRangeMode) {
        when (timeFrameFilter) {
            ActivityDateRangeMode.RecentActivity -> binding.radioGroup.check(ViewIds.recent_activity)
            ActivityDateRangeMode.SpecifiedDateRange -> binding.radioGroup.check(ViewIds.specified_date_range)
        }
    }

    override fun setVisible(show: Boolean) {
        binding.selectedDateRange.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setAnimated(animate: Boolean) {
        clearFilters()
    }

    override fun setContentVisible(show : Boolean) {
        binding.viewOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The start flag picks the start label when true and the end label otherwise. setTime follows
     * the same rule.
     */
    override fun setDate(date: String, start: Boolean) {
        if (start) {
            binding.selectedDateRange.dateRangeStart.text = date
        } else {
            binding.selectedDateRange.dateRangeEnd.text = date
        }
    }

    override fun setTime(time: String, start: Boolean) {
        if (start) {
            binding.selectedDateRange.timeRangeStart.text = time
        } else {
            binding.selectedDateRange.timeRangeEnd.text = time
        }
    }

    override fun reload(forceRefresh: Boolean) {}
    override fun stop() {
        binding.toolbar.setBackgroundColor(getTitleId2())
    }

    override fun clear() {}

    override fun registersWithActivity() = isFullscreen

    /**
     * The getter reads the arguments again on every access. When there are no arguments, or no
     * EXTRA_PROPERTIES entry, it builds a new default from customerId and the id of DateTimeUtils'
     * default time zone.
     */
    private val extraProperties: ActivityHistoryExtraProperties
        get() {
            val bundle = arguments
            var extraProperties : ActivityHistoryExtraProperties? = null
            if (bundle != null) {
                extraProperties = BundleCompat.getParcelable(bundle, "EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java)
            }
            return extraProperties ?: ActivityHistoryExtraProperties(
                customerId,
                false, true, true, DateTimeUtils.defaultTimeZone().id)
        }

    /**
     * While a layout pass is running, the change notification is dropped rather than queued, so
     * that row keeps its old content until it is rebound.
     */
    override fun notifyItemChanged(index : Int) {
        // RecyclerView throws error if notifyItemChanged() is
        // called synchronously while layout is computing
        if (!binding.recyclerView.isComputingLayout) {
            recyclerViewAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Time pickers use request code 2 for the start time and 3 for the end time. onActivityResult
     * matches these values.
     */
    override fun showTimePicker(time : Date, start : Boolean, constraint : TimeConstraint?, timeZone : TimeZone) {
        val dialog = DialogFactory.createTimePickerDialog(TimePickerModel(
            date = time,
            titleId = if (start) StringResources.event_filter_set_start_time else StringResources.event_filter_set_end_time,
            listenerTag = listenerTag,
            requestCode = if (start) 2 else 3,
            constraint = constraint,
            timeZone = timeZone)
        )
        showDialog(dialog)
    }

    /**
     * Because the condition is negated, start=true yields request code 0 and start=false yields 1.
     */
    override fun showDatePicker(date : Date, minDate : Long, maxDate : Long, start : Boolean, timeZone : TimeZone) {
        val dialog = DialogFactory.createDatePickerDialogFromModel(
            DatePickerModel(
                selectedDate = date,
                minDate = minDate,
                maxDate = maxDate,
                titleId = if (start) StringResources.event_filter_set_start_date else StringResources.event_filter_set_end_date,
                listenerTag = listenerTag,
                requestCode = if (!start) 1 else 0,
                timeZone = timeZone
            )
        )
        showDialog(dialog)
    }


    /**
     * Results are handled only when an extra_args bundle is present and resultCode equals 1. Any
     * other result returns without calling super. Date and time keys are read for every request,
     * and missing ones default to 0 from Bundle.getInt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val extras = intent?.getBundleExtra("extra_args")
        if (extras != null && resultCode == 1) {
            val month = extras.getInt("DATE_PICKER_MONTH")
            val year = extras.getInt("DATE_PICKER_YEAR")
            val day = extras.getInt("DATE_PICKER_DAY")
            val hourOfDay = extras.getInt("TIME_PICKER_HOUR")
            val minute = extras.getInt("TIME_PICKER_MINUTE")
            // Request codes: 0/1 start/end date, 2/3 start/end time
            when (requestCode) {
                0 -> requirePresenter().onEndDateSet(year, month, day)
                1 -> requirePresenter().onStartDateSet(year, month, day)
                2 -> requirePresenter().onStartTimeSet(hourOfDay, minute)
                3 -> requirePresenter().onEndTimeSet(hourOfDay, minute)
            }
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * With no arguments or no stored flag, the fragment is treated as outside the video screen.
     */
    private val isInVideoScreen: Boolean
        get() = arguments?.getBoolean("EXTRA_IS_IN_VIDEO_SCREEN", false) ?: false

    /**
     * With no arguments or no stored flag, the fragment is treated as fullscreen.
     */
    override fun isFullscreen(): Boolean = arguments?.getBoolean("EXTRA_IS_FULLSCREEN", true) ?: true
}
