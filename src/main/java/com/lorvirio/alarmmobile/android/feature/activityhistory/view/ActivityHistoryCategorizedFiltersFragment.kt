/*
 * Hosts the filter screen for activity history, which also serves to create or edit a named quick
 * filter, and routes every user action to a presenter built from the fragment arguments.
 * `newInstance` packs the arguments, and lazy properties read them back with defaults.
 * `onViewCreated` wires the buttons, the time-frame radio group, the range fields and a composite
 * adapter for the filter rows. The presenter then drives the screen through the view callbacks,
 * such as `showItems`, `setDate` and `setTime`. Picker and unsaved-changes dialogs report back
 * through `onActivityResult`, keyed by the request codes this fragment assigns.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import activityhistory2.ActivityDateRangeMode
import activityhistory2.ActivityTimeframe
import activityhistory2.CatalogHeaderAdapter
import activityhistory2.CategorizedActivityFiltersData
import activityhistory2.CategorizedFilterDelegate
import activityhistory2.EventFilterAdapter
import activityhistory2.FilterScreenState
import activityhistory2.HideOtherClipsSwitchDelegate
import ui.adapters.CompositeListAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.ActivityHistoryCategorizedFiltersFragmentBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryCategorizedFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryFiltersFragment
import commonresources.R as CommonR
import app.ui.component.DropdownMenuItemData
import app.ui.component.ListItem
import app.model3.TimeConstraint
import app.activityhistory4.QuickFilterServiceImpl
import java.util.Date
import java.util.TimeZone
import kotlinx.collections.immutable.toImmutableList
import noise.view.TalsaRoView2
import pickers.DatePickerModel
import pickers.TimePickerModel
import activityhistory.presenter.ActivityHistoryPresenterFactory
import app.commonui.theme.setViewContentAndTheme
import app.util2.DateTimeUtils
import dialogs.DialogFactory
import app.ui.ViewUtils
import com.lorvirio.alarmmobile.android.util.viewBinding

open class ActivityHistoryCategorizedFiltersFragment :
    BaseActivityHistoryFiltersFragment<QuickFilterServiceImpl, ActivityHistoryCategorizedFiltersView, ActivityHistoryCategorizedFiltersPresenter>(R.layout.activity_history_categorized_filters_fragment),
    ActivityHistoryCategorizedFiltersView,
    TalsaRoView2 {

    /**
     * Assigned in onViewCreated; any callback that touches it before then throws because the
     * lateinit is still unset.
     */
    private lateinit var filtersAdapter: CompositeListAdapter
    private val binding by viewBinding { view -> ActivityHistoryCategorizedFiltersFragmentBinding.bind(view) }

    /**
     * Falls back to CATEGORIZED_FILTERS when there are no arguments or the key is absent, so a
     * fragment built without newInstance still gets a state.
     */
    private val filterScreenState: FilterScreenState by lazy {
        arguments?.let { BundleCompat.getSerializable(it, EXTRA_FILTER_SCREEN_STATE, FilterScreenState::class.java) }
            ?: FilterScreenState.CATEGORIZED_FILTERS
    }

    /**
     * Defaults to true when arguments or the key are missing; several layout and toolbar decisions
     * below derive from this value.
     */
    override fun isFullscreen(): Boolean {
        return arguments?.getBoolean(EXTRA_IS_FULLSCREEN, true) ?: true
    }

    /**
     * An empty QuickFilterModel is used when none was passed, so the presenter always receives a
     * non-null model.
     */
    private val quickFilterModel: QuickFilterModel by lazy {
        arguments?.let { BundleCompat.getParcelable(it, EXTRA_EDIT_QUICK_FILTER_MODEL, QuickFilterModel::class.java) }
            ?: QuickFilterModel()
    }

    /**
     * Read once and handed to the presenter on each start-date click; false unless newInstance set
     * it.
     */
    private val allowUnrestrictedPastDates: Boolean by lazy {
        arguments?.getBoolean(EXTRA_ALLOW_UNRESTRICTED_PAST_DATES, false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs stop() first so the tablet toolbar background is set before the rest of the view is
        // configured.
        stop()

        // The tablet toolbar and its shadow appear only in the non-fullscreen (compact) layout.
        binding.activityHistoryFiltersTabletToolbar.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
        binding.activityHistoryFiltersTabletToolbarShadow.visibility =
            if (!isFullscreen) View.VISIBLE else View.GONE

        binding.applyButton.setOnClickListener { requirePresenter().clearFilters() }
        // After the presenter clears the dates, every row is rebound so the rows show the
        // presenter's updated state.
        binding.activityHistoryFiltersClearButton.setOnClickListener {
            requirePresenter().clearDates()
            filtersAdapter.notifyItemRangeChanged(0, filtersAdapter.itemCount)
        }

        binding.timeFrameContent.radioGroup.setOnCheckedChangeListener { _, i ->
            onDateFilterChecked(i)
        }
        // Applies the radio button that is checked at start, because the listener above fires only
        // on later changes.
        onDateFilterChecked(binding.timeFrameContent.radioGroup.checkedRadioButtonId)

        // Each range field forwards its click to the presenter; only the start-date click carries
        // the past-date flag.
        binding.timeFrameContent.scheduleRange.apply {
            specifiedDateRangeStart.setOnClickListener {
                requirePresenter().startDateClicked(allowUnrestrictedPastDates)
            }
            specifiedTimeRangeStart.setOnClickListener {
                requirePresenter().resetFilters()
            }
            specifiedDateRangeEnd.setOnClickListener {
                requirePresenter().selectAllSources()
            }
            specifiedTimeRangeEnd.setOnClickListener {
                requirePresenter().endDateFilterClicked()
            }
        }

        // Registers one delegate per row type; the two callback delegates forward switch and
        // toggle events to the presenter.
        val delegates = CompositeListAdapter.Builder().apply {
            addDelegate(HideOtherClipsSwitchDelegate(
                { requirePresenter().onApplyFilters() },
                { state -> requirePresenter().onCategoryToggled(state) }
            ))
            addDelegate(EventFilterAdapter { isChecked ->
                requirePresenter().onSwitchChanged(isChecked)
            })
            addDelegate(CatalogHeaderAdapter())
            addDelegate(CategorizedFilterDelegate())
        }

        filtersAdapter = delegates.build()

        binding.featureRecyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = filtersAdapter
            // Removing the animator makes the full-range change notifications redraw rows without
            // change animations.
            it.itemAnimator = null
        }
    }

    /**
     * Switches to the quick-filter section, showing the name editor and timeframe dropdown and
     * hiding the radio-group time-frame content.
     */
    override fun selectPosition(selectedPosition: Int) {
        val quickFilterBinding = binding.timeFrame

        quickFilterBinding.root.visibility = View.VISIBLE
        binding.timeFrameContent.root.visibility = View.GONE

        quickFilterBinding.quickFilterNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // The name is trimmed before it reaches the presenter, so "  Night " is sent as
            // "Night", together with whether an error is currently shown.
            override fun afterTextChanged(s: Editable?) {
                val name = s.toString().trim()
                requirePresenter().setNameWithError(
                    name,
                    quickFilterBinding.quickFilterNameLayout.isErrorEnabled
                )
            }
        })
        quickFilterBinding.quickFilterNameEdit.setOnEditorActionListener { _, i, _ ->
            val edit = quickFilterBinding.quickFilterNameEdit

            // Done clears focus and hides the keyboard and returns true to consume the action; any
            // other action returns false and keeps default handling.
            when (i) {
                EditorInfo.IME_ACTION_DONE -> {
                    edit.clearFocus()
                    ViewUtils.hideKeyboard(edit, true)
                    true
                }

                else -> false
            }
        }

        setupTimeframeDropdown(selectedPosition)
    }

    /**
     * The screen-state argument is fixed to CATEGORIZED_FILTERS, while the state read from the
     * arguments travels inside CategorizedActivityFiltersData with the quick filter model.
     */
    override fun createPresenter(): BaseActivityHistoryFiltersPresenter {
        return ActivityHistoryPresenterFactory.createPresenter(
            alarmApplication,
            FilterScreenState.CATEGORIZED_FILTERS,
            extraProperties = ActivityHistoryExtraProperties(
                customerId,
                false,
                true,
                true,
                DateTimeUtils.defaultTimeZone().id
            ),
            categorizedFiltersData = CategorizedActivityFiltersData(
                filterScreenState,
                quickFilterModel
            )
        )
    }

    /**
     * The list is hidden whenever the adapter's current list is empty after submission.
     */
    override fun showItems(list: List<Any>) {
        filtersAdapter.submitList(list)

        binding.featureRecyclerView.visibility =
            if (filtersAdapter.currentList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun setFilterEnabled(enabled: Boolean) {
        ViewUtils.setEnabled(binding.activityHistoryFiltersClearButton, enabled)
    }

    override fun showError() {
        binding.applyButton.text = getString(R.string.save)
    }

    override fun resetFilters() {
        binding.applyButton.text = getString(R.string.filters_apply)
    }

    /**
     * Writes the formatted time into the start or end time field depending on the flag.
     */
    override fun setTime(time: String, isStartTime: Boolean) {
        val scheduleRangeBinding = binding.timeFrameContent.scheduleRange

        when (isStartTime) {
            true -> scheduleRangeBinding.specifiedTimeRangeStart.setText(time)
            false -> scheduleRangeBinding.specifiedTimeRangeEnd.setText(time)
        }
    }

    override fun pause() {
        requirePresenter().endDateClicked()
    }

    /**
     * Drops the adapter and every listener set in onViewCreated so the view hierarchy no longer
     * holds the lambdas that reference the presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.featureRecyclerView.adapter = null
        binding.applyButton.setOnClickListener(null)
        binding.activityHistoryFiltersClearButton.setOnClickListener(null)
        binding.timeFrameContent.radioGroup.setOnCheckedChangeListener(null)

        binding.timeFrameContent.scheduleRange.apply {
            specifiedDateRangeStart.setOnClickListener(null)
            specifiedTimeRangeStart.setOnClickListener(null)
            specifiedDateRangeEnd.setOnClickListener(null)
            specifiedTimeRangeEnd.setOnClickListener(null)
        }
    }

    /**
     * Create and edit states get their own titles; every other state shows the generic filters
     * title.
     */
    override fun getTitleId(): Int {
        return when (filterScreenState) {
            FilterScreenState.CATEGORIZED_FILTERS_CREATE -> R.string.activity_history_create_quick_filter
            FilterScreenState.CATEGORIZED_FILTERS_EDIT -> R.string.activity_history_edit_quick_filter
            else -> R.string.activity_history_filters
        }
    }

    /**
     * Uses request code 2 for the start time and 3 for the end time; the picked hour and minute
     * come back through onActivityResult under that code.
     */
    override fun showTimePicker(
        time: Date,
        startTimeFilter: Boolean,
        timeConstraint: TimeConstraint?,
        timeZone: TimeZone
    ) {
        showDialog(
            DialogFactory.createTimePickerDialog(
                TimePickerModel(
                    time,
                    if (startTimeFilter) R.string.event_filter_set_start_time else R.string.event_filter_set_end_time,
                    listenerTag,
                    if (startTimeFilter) 2 else 3,
                    constraint = timeConstraint,
                    timeZone = timeZone
                )
            )
        )
    }

    /**
     * Uses request code 0 for the start date and 1 for the end date, with minDate and maxDate
     * bounding the selectable range.
     */
    override fun showDatePicker(
        date: Date,
        minDate: Long,
        maxDate: Long,
        startDateFilter: Boolean,
        timeZone: TimeZone
    ) {
        showDialog(
            DialogFactory.createDatePickerDialogFromModel(
                DatePickerModel(
                    date,
                    minDate,
                    maxDate,
                    if (startDateFilter) R.string.event_filter_set_start_date else R.string.event_filter_set_end_date,
                    listenerTag,
                    if (startDateFilter) 0 else 1,
                    timeZone
                )
            )
        )
    }

    /**
     * Appending the state gives a separate presenter key per screen state, for example one key for
     * CREATE and another for EDIT.
     */
    override fun getPresenterKey(): String {
        return super.getPresenterKey() + filterScreenState
    }

    /**
     * Restores state from a bundle that marks the filters as applied.
     */
    override fun hideLoading() {
        restoreState(bundleOf(EXTRA_FILTERS_APPLIED to true))
    }

    /**
     * The flag is ignored; every call clears the filters.
     */
    override fun setAnimated(animated: Boolean) {
        clearFilters()
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    /**
     * Both this and isHomeEnabled return the presenter's isAllDay result.
     */
    override fun isPanelVisible(): Boolean {
        return requirePresenter().isAllDay()
    }

    override fun isCompactLayout(): Boolean {
        return !isFullscreen
    }

    /**
     * The description goes into the quick-filter name field, the day count goes to the presenter,
     * and then all rows are rebound.
     */
    override fun showDateRange(description: String, daysBack: Int) {
        binding.timeFrame.quickFilterNameEdit.setText(description)
        requirePresenter().onDaysBackChanged(daysBack)
        filtersAdapter.notifyItemRangeChanged(0, filtersAdapter.itemCount)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only result code 1 is handled; any other result returns early without reaching the super
        // call at the end.
        if (resultCode != 1) return
        val presenter = requirePresenter()

        // Request code 4 comes from the unsaved-changes dialog opened by showEmptyState.
        if (requestCode == 4) {
            presenter.onResetFilters()
        } else {
            // Picker results without the extra_args bundle are dropped, and super is skipped in
            // that case too.
            val extraArgs = data?.getBundleExtra("extra_args") ?: return
            // Every field defaults to 0 when absent, so a time result still reads zeros for the
            // date fields and a date result zeros for the time fields; only the fields relevant to
            // the request code are used.
            val month = extraArgs.getInt("DATE_PICKER_MONTH", 0)
            val year = extraArgs.getInt("DATE_PICKER_YEAR", 0)
            val day = extraArgs.getInt("DATE_PICKER_DAY", 0)
            val hour = extraArgs.getInt("TIME_PICKER_HOUR", 0)
            val minute = extraArgs.getInt("TIME_PICKER_MINUTE", 0)

            // Request codes other than 0 to 3 match no branch and only reach the super call.
            when (requestCode) {
                0 -> presenter.onEndDateSet(year, month, day)
                1 -> presenter.onStartDateSet(year, month, day)
                2 -> presenter.onStartTimeSet(hour, minute)
                3 -> presenter.onEndTimeSet(hour, minute)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The dialog reports its result with request code 4, which onActivityResult maps to
     * onResetFilters.
     */
    override fun showEmptyState() {
        showDialog(
            DialogFactory.createUnsavedChangesDialog(this, 4)
        )
    }

    /**
     * Shows or hides the whole date-range wrapper, not the individual fields.
     */
    override fun setVisible(visible: Boolean) {
        binding.timeFrameContent.scheduleRange.specifiedDateRangeWrapper.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun stop() {
        binding.activityHistoryFiltersTabletToolbar.setBackgroundColor(getTitleId2())
    }

    override fun reload(isResume: Boolean) {
        // no-op
    }

    override fun onFiltersReset() {
        binding.activityHistoryFiltersClearButton.text = getString(CommonR.string.generic_dialog_cancel)
    }

    /**
     * The fragment registers with the activity only in fullscreen mode.
     */
    override fun registersWithActivity(): Boolean {
        return isFullscreen
    }

    override fun isHomeEnabled(): Boolean {
        return requirePresenter().isAllDay()
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun setContentVisible(visible: Boolean) {
        binding.activityHistoryFiltersViewOverlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun isBackArrowShown(): Boolean = isFullscreen

    override fun clear() {
        // no-op
    }

    override fun setEnabled2(enabled: Boolean) {
        // no-op
    }

    override fun resume() {
        // no-op
    }

    /**
     * Writes the formatted date into the start or end date field depending on the flag.
     */
    override fun setDate(date: String, isStartDate: Boolean) {
        val scheduleRangeBinding = binding.timeFrameContent.scheduleRange

        when (isStartDate) {
            true -> scheduleRangeBinding.specifiedDateRangeStart.setText(date)
            false -> scheduleRangeBinding.specifiedDateRangeEnd.setText(date)
        }
    }

    /**
     * Maps each date-range mode to its radio button; checking it triggers the radio-group listener
     * set in onViewCreated.
     */
    override fun setTimeFrameFilter(timeFrameFilter: ActivityDateRangeMode) {
        binding.timeFrameContent.radioGroup.check(
            when (timeFrameFilter) {
                ActivityDateRangeMode.RecentActivity -> R.id.recent_activity
                ActivityDateRangeMode.SpecifiedDateRange -> R.id.specified_date_range
            }
        )
    }

    override fun setFilterVisible(visible: Boolean) {
        binding.activityHistoryFiltersSpinner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the empty-name error on the quick-filter name layout, focuses it, and scrolls the
     * nested scroll view to the layout's left and top offsets.
     */
    override fun clearSelection() {
        binding.timeFrame.quickFilterNameLayout.apply {
            isErrorEnabled = true
            setError(getString(R.string.activity_history_quick_filter_empty_message))
            requestFocus()
        }

        binding.nestedScrollView.apply {
            scrollTo(
                binding.timeFrame.quickFilterNameLayout.left,
                binding.timeFrame.quickFilterNameLayout.top
            )
        }
    }

    /**
     * Turns the name error off, undoing what clearSelection shows.
     */
    override fun showLoading() {
        val quickFilterBinding = binding.timeFrame

        quickFilterBinding.quickFilterNameLayout.isErrorEnabled = false
    }

    /**
     * Sets up the timeframe dropdown of the quick filter section.
     * @param selectedPosition Position of the timeframe that the dropdown shows as selected at first.
     */
    private fun setupTimeframeDropdown(selectedPosition: Int) = context?.let {
        val timeframeLabels = ActivityTimeframe.getLabels(it)
        binding.timeFrame.root.setClipToOutline(true)

        binding.timeFrame.timeframeContainer.setViewContentAndTheme {
            // Remember the selected position so that the UI can display the newly selected item
            val selectedIndex = rememberSaveable {
                mutableIntStateOf(selectedPosition)
            }

            // Exactly one label is marked selected: with selectedIndex 2, only the third label has
            // the selected flag.
            val dropdownOptions = timeframeLabels.mapIndexed { index, label ->
                DropdownMenuItemData(label, index == selectedIndex.intValue)
            }

            ListItem.Dropdown(
                title = stringResource(id = R.string.activity_history_filters_timeframe),
                items = dropdownOptions.toImmutableList(),
                onDropdownMenuItemClick = { index ->
                    // Update the selected dropdown option, so that it always display the currently selected item
                    selectedIndex.intValue = index

                    // Update the newly selected timeframe
                    requirePresenter().onDaysBackChanged(
                        ActivityTimeframe.findByOrdinal(index).daysBack
                    )
                },
                showDivider = false
            )
        }
    }

    companion object {
        private const val EXTRA_IS_FULLSCREEN = "EXTRA_IS_FULLSCREEN"
        private const val EXTRA_FILTER_SCREEN_STATE = "EXTRA_FILTER_SCREEN_STATE"
        private const val EXTRA_EDIT_QUICK_FILTER_MODEL = "EXTRA_EDIT_QUICK_FILTER_MODEL"
        private const val EXTRA_ALLOW_UNRESTRICTED_PAST_DATES = "EXTRA_ALLOW_UNRESTRICTED_PAST_DATES"
        /**
         * Unlike the other keys, this one is never passed to newInstance; it is only written into
         * the bundle built by hideLoading.
         */
        private const val EXTRA_FILTERS_APPLIED = "EXTRA_FILTERS_APPLIED"

        /**
         * Stores the four launch values under the keys that the lazy properties and isFullscreen
         * read back.
         */
        fun newInstance(
            isFullscreen: Boolean,
            filterScreenState: FilterScreenState,
            model: QuickFilterModel,
            allowUnrestrictedPastDates: Boolean
        ): ActivityHistoryCategorizedFiltersFragment {
            val fragment = ActivityHistoryCategorizedFiltersFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_IS_FULLSCREEN, isFullscreen)
                putSerializable(EXTRA_FILTER_SCREEN_STATE, filterScreenState)
                putParcelable(EXTRA_EDIT_QUICK_FILTER_MODEL, model)
                putBoolean(EXTRA_ALLOW_UNRESTRICTED_PAST_DATES, allowUnrestrictedPastDates)
            }
            return fragment
        }
    }
}
