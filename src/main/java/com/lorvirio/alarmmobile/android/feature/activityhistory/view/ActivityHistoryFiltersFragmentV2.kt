/*
 * Runs the activity history filter screen as the view half of an MVP pair. It reads its mode, a
 * fullscreen flag and a quick filter model from the fragment arguments and builds the presenter
 * from them. It then forwards button clicks, radio changes, name edits and spinner picks to that
 * presenter. The presenter calls back through the view methods to fill the filter list, set date
 * and time labels, enable buttons, show errors and open pickers or dialogs. Dialog results come
 * back through onDialogResult, where the request code set when the dialog was opened decides which
 * presenter method gets the values. Listeners are attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryFiltersPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import aa.ActivityHistoryFiltersComponent
import bl0.TagProvider
import eh0.CommonStringResources
import f8.IdResources
import f8.LayoutResources
import f8.StringResources
import je0.DateFormatter
import je0.DialogHelper
import je0.setButtonEnabled
import com.lorvirio.alarmmobile.android.util.viewBinding
import l90.TimeFormatter
import ne0.DatePickerArgs
import ne0.TimePickerArgs
import p8.FiltersAdapter
import app.model3.TimeConstraint
import x8.ActivityHistoryFiltersFragmentV2Binding
import z9.ActivityHistoryFiltersArgs
import z9.FilterListItem
import z9.FilterOption
import activityhistory2.FilterScreenState
import z9.FiltersListCallbacks
import z9.TimeFrame
import z9.TimeFrameOptions
import java.util.Date
import java.util.TimeZone

/**
 * Serves both as the hosting fragment and as the ActivityHistoryFiltersView that the presenter
 * drives; the layout passed to the base class is the one the binding below binds to.
 */
class ActivityHistoryFiltersFragmentV2 :
    AlarmMvpFragment<
        ActivityHistoryFiltersComponent,
        ActivityHistoryFiltersView,
        ActivityHistoryFiltersPresenter<ActivityHistoryFiltersView>,
        >(LayoutResources.activity_history_filters_fragment_v2),
    ActivityHistoryFiltersView,
    TagProvider {

    /**
     * View binding delegate for the layout given to the base class; every view method below
     * reaches its widgets through it.
     */
    private val binding by viewBinding(ActivityHistoryFiltersFragmentV2Binding::bind)
    /**
     * Assigned only near the end of onViewCreated; any path that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filtersAdapter: FiltersAdapter

    // Get flow for this fragment from launching parameters
    private val filterScreenState: FilterScreenState by lazy {
        // Read once, on first use; if there are no arguments or no value under the key, the screen
        // falls back to CATEGORIZED_FILTERS. BundleCompat does the typed lookup across Android
        // versions.
        arguments?.let {
            BundleCompat.getSerializable(it, EXTRA_FILTER_SCREEN_STATE, FilterScreenState::class.java)
        } ?: FilterScreenState.CATEGORIZED_FILTERS
    }

    private val isFullscreen: Boolean by lazy {
        // Defaults to true both when arguments are missing and when the key is absent, so an
        // instance without arguments behaves as fullscreen.
        arguments?.getBoolean(EXTRA_IS_FULLSCREEN, true) ?: true
    }

    private val quickFilterModel: QuickFilterModel by lazy {
        arguments?.let {
            // A missing model becomes a fresh default QuickFilterModel, so the presenter always
            // receives a non-null model.
            BundleCompat.getParcelable(it, EXTRA_EDIT_QUICK_FILTER_MODEL, QuickFilterModel::class.java)
        } ?: QuickFilterModel()
    }

    // region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackground()

        with(binding) {
            // The tablet toolbar and its shadow show only when the screen is embedded; in
            // fullscreen, navigation comes from the back and home-as-up flags further down.
            activityHistoryFiltersTabletToolbar.isVisible = !isFullscreen
            activityHistoryFiltersTabletToolbarShadow.isVisible = !isFullscreen

            applyButton.setOnClickListener {
                presenter.onApply()
            }

            activityHistoryFiltersClearButton.setOnClickListener {
                presenter.onClear()
                // After the presenter clears its state, every row is rebound so the rows redraw
                // that state. This is needed because submitFilters does not resubmit a list once
                // one is showing.
                filtersAdapter.notifyItemRangeChanged(0, filtersAdapter.itemCount)
            }

            timeFrameLayout.timeFrameGroup.setOnCheckedChangeListener { _, checkedId ->
                onTimeFrameChecked(checkedId)
            }
            // The listener reacts only to later changes, so the currently checked radio is pushed
            // once by hand to align the presenter with the layout. If nothing is checked, the id
            // is -1 and matches neither case.
            onTimeFrameChecked(timeFrameLayout.timeFrameGroup.checkedRadioButtonId)

            with(timeFrameLayout.specifiedDateRangeLayout) {
                startDateButton.setOnClickListener {
                    presenter.onStartDateClick()
                }
                startTimeButton.setOnClickListener {
                    presenter.onStartTimeClick()
                }
                endDateButton.setOnClickListener {
                    presenter.onEndDateClick()
                }
                endTimeButton.setOnClickListener {
                    presenter.onEndTimeClick()
                }
            }
            manageQuickFiltersButton.setOnClickListener {
                presenter.onManageClick()
            }
        }

        // Setup recyclerview
        filtersAdapter = FiltersAdapter.Builder()
            .setCallbacks(
                FiltersListCallbacks(
                    onFilterItemClicked = {
                        presenter.onRefresh()
                    },
                ),
            )
            .build()

        with(binding.featureRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = filtersAdapter
            // With no item animator, the full-range rebinds after clear or a time frame change
            // happen without change animations.
            itemAnimator = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            // Dropping the adapter and every listener means the discarded view hierarchy no longer
            // holds the adapter or lambdas that capture this fragment and its presenter.
            featureRecyclerView.adapter = null
            applyButton.setOnClickListener(null)
            activityHistoryFiltersClearButton.setOnClickListener(null)
            timeFrameLayout.timeFrameGroup.setOnCheckedChangeListener(null)
            with(timeFrameLayout.specifiedDateRangeLayout) {
                startDateButton.setOnClickListener(null)
                startTimeButton.setOnClickListener(null)
                endDateButton.setOnClickListener(null)
                endTimeButton.setOnClickListener(null)
            }
            manageQuickFiltersButton.setOnClickListener(null)
        }
    }
    // endregion Lifecycle

    // region ActivityHistoryFiltersView
    override fun showFilterOptions(items: ArrayList<FilterOption>) = Unit

    override fun setFormEnabled(enabled: Boolean) = Unit

    override fun setForceRefresh(forceRefresh: Boolean) = Unit

    override fun setToolbarBackground() {
        // The toolbar colour comes from the application's themed colour set, resolved against this
        // fragment's context.
        binding.activityHistoryFiltersTabletToolbar.setBackgroundColor(getAlarmApplication().getThemedColor().getToolbarColor(context))
    }

    /**
     * The start flag picks both the title and the request code. For example, start = true gives
     * REQUEST_START_TIME (2), and onDialogResult later routes that code to onStartTimeSet.
     */
    override fun showTimePicker(time: Date, start: Boolean, constraint: TimeConstraint?, timeZone: TimeZone) {
        val timePickerArgs = TimePickerArgs(
            date = time,
            titleRes =
            if (start) {
                StringResources.event_filter_set_start_time
            } else {
                StringResources.event_filter_set_end_time
            },
            listenerTag = listenerTag,
            requestCode =
            if (start) {
                REQUEST_START_TIME
            } else {
                REQUEST_END_TIME
            },
            timeConstraint = constraint,
        )
        showDialog(DialogHelper.timePickerDialog(timePickerArgs))
    }

    override fun submitFilters(list: List<FilterListItem>) {
        // Only the first list is submitted while the adapter is empty. If the first call brings 5
        // items and a later call brings 7, the adapter keeps the 5, and changes show through
        // rebinds instead. A first empty list leaves the gate open for the next one.
        if (filtersAdapter.currentList.isEmpty()) {
            filtersAdapter.submitList(ArrayList(list))
        }
        // Make the recyclerview visible when the list has items
        binding.featureRecyclerView.isVisible = filtersAdapter.currentList.isNotEmpty()
    }

    override fun showNoPermissionMessage() {
        showDialog(
            DialogHelper.messageDialog(
                listener = this,
                requestCode = REQUEST_CODE_PERMISSION,
                messageRes = StringResources.activity_history_quick_filter_no_permission_message,
                positiveRes = CommonStringResources.okay,
            ),
        )
    }

    override fun onTabSelected(index: Int) = Unit

    override fun setClearButtonEnabled(enabled: Boolean) {
        binding.activityHistoryFiltersClearButton.setButtonEnabled(enabled)
    }

    override fun setApplyButtonText() {
        binding.applyButton.text = getString(StringResources.filters_apply)
    }

    /**
     * Reading filterScreenState and quickFilterModel here triggers their lazy parsing, so the
     * presenter sees the same mode and model the view uses for its title.
     */
    override fun createPresenter() =
        ActivityHistoryFiltersPresenterImpl(
            getAlarmApplication(),
            args = ActivityHistoryFiltersArgs(filterScreenState, quickFilterModel),
        )

    /**
     * The mode's string form is appended to the base screen name, so each flow reports under its
     * own name.
     */
    override fun getScreenName() =
        super.getScreenName() + filterScreenState

    /**
     * CREATE and EDIT get quick filter titles; any other state, including the default
     * CATEGORIZED_FILTERS, gets the general filters title.
     */
    override fun getTitleId(): Int = when (filterScreenState) {
        FilterScreenState.CREATE -> StringResources.activity_history_create_quick_filter
        FilterScreenState.EDIT -> StringResources.activity_history_edit_quick_filter
        else -> StringResources.activity_history_filters
    }

    /**
     * Fullscreen shows back and home-as-up navigation; the embedded form shows the bottom bar
     * instead.
     */
    override fun shouldShowBackButton() = isFullscreen

    override fun shouldShowHomeAsUp() = isFullscreen

    override fun isModal() = false

    override fun isToolbarVisible() = true

    override fun showsBottomBar() = !isFullscreen

    override fun refreshFilters() {
        presenter.loadFilters()
    }

    override fun hideProgress() {
        // Do nothing
    }

    override fun closeScreen(animate: Boolean) {
        dismiss()
    }

    override fun openManageQuickFilters() {
        pushFragment(ActivityHistoryManageQuickFiltersFragment.newInstance(), true)
    }

    override fun setManageButtonVisible(isVisible: Boolean) {
        binding.manageQuickFiltersButton.isVisible = isVisible
    }

    override fun requestPermission() {
        // Uses the same request code as the no-permission message, so both dialogs share one
        // branch in onDialogResult.
        showDialog(DialogHelper.permissionDialog(listener = this, REQUEST_CODE_PERMISSION))
    }

    override fun onFilterChanged() = Unit

    /**
     * Clear and apply are both enabled by the same presenter validity check.
     */
    override fun isClearEnabled(): Boolean = presenter.isFormValid()

    override fun setSaveButtonText() {
        binding.applyButton.text = getString(StringResources.save)
    }

    override fun isApplyEnabled(): Boolean = presenter.isFormValid()

    /**
     * Switches the screen to the quick filter form by showing the form and hiding the time frame
     * radio layout, then wires the name field and the time frame spinner to the presenter.
     */
    override fun setupQuickFilterForm(selectedPosition: Int) {
        with(binding.quickFilterForm) {
            root.visibility = View.VISIBLE
            binding.timeFrameLayout.root.visibility = View.GONE

            // Add text change listener
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    // The name is trimmed before it reaches the presenter, so "  Home " arrives as
                    // "Home"; nameLayout.M() is passed alongside it unchanged.
                    presenter.onNameChanged(s.toString().trim(), nameLayout.M())
                }
            })

            // With no context (fragment detached), the method stops here, after the text watcher
            // is added but before the spinner is set up.
            val context = context ?: return
            val spinnerAdapter = ArrayAdapter(
                context,
                LayoutResources.activity_create_quick_filter_timeframe_spinner_item,
                TimeFrameOptions.labels(context),
            )
            // The closed spinner uses the app's item layout, while the open dropdown uses the
            // platform's standard row.
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            timeFrameSpinner.adapter = spinnerAdapter

            timeFrameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position is mapped back to its option through TimeFrameOptions.at, and
                    // only that option's daysBack reaches the presenter.
                    presenter.onTimeFrameSelected(TimeFrameOptions.at(position).daysBack)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }
            // The listener is installed before the initial selection is set.
            timeFrameSpinner.setSelection(selectedPosition)
        }
    }

    /**
     * Any id other than the two radio buttons, including -1 for none, leaves the presenter
     * untouched.
     */
    private fun onTimeFrameChecked(checkedId: Int) {
        when (checkedId) {
            IdResources.activity_history_recent_activity -> presenter.selectRecentActivity()
            IdResources.activity_history_specified_date_range -> presenter.selectSpecifiedDateRange()
        }
    }

    /**
     * Puts the description into the name field, forwards the day count and rebinds all rows so
     * they reflect the new time frame.
     */
    override fun onTimeFrameChanged(description: String, daysBack: Int) {
        binding.quickFilterForm.nameEditText.setText(description)
        presenter.onTimeFrameSelected(daysBack)
        filtersAdapter.notifyItemRangeChanged(0, filtersAdapter.itemCount)
    }

    override fun setTimeFrame(timeFrameFilter: TimeFrame) {
        // Used as an expression without else, so these two cases cover every TimeFrame value.
        // Checking a different radio fires the change listener, which calls the presenter back
        // through onTimeFrameChecked.
        binding.timeFrameLayout.timeFrameGroup.check(
            when (timeFrameFilter) {
                TimeFrame.RecentActivity -> IdResources.activity_history_recent_activity
                TimeFrame.SpecifiedDateRange -> IdResources.activity_history_specified_date_range
            },
        )
    }

    /**
     * The bounds are passed to the picker as given. The start flag picks the title and request
     * code; for example, start = false gives REQUEST_END_DATE (1), which is routed to
     * onEndDateSet.
     */
    override fun showDatePicker(date: Date, minDate: Long, maxDate: Long, start: Boolean, timeZone: TimeZone) {
        val datePickerArgs = DatePickerArgs(
            date = date,
            minDate = minDate,
            maxDate = maxDate,
            titleRes =
            if (start) {
                StringResources.event_filter_set_start_date
            } else {
                StringResources.event_filter_set_end_date
            },
            listenerTag = listenerTag,
            requestCode =
            if (start) {
                REQUEST_START_DATE
            } else {
                REQUEST_END_DATE
            },
        )
        showDialog(DialogHelper.datePickerDialog(datePickerArgs))
    }

    override fun setDateLabel(date: Long, start: Boolean) {
        // The start flag picks which button gets the formatted date, using the fragment's context.
        with(binding.timeFrameLayout.specifiedDateRangeLayout) {
            if (start) {
                startDateButton.text = DateFormatter.formatDate(context, date)
            } else {
                if (!start) {
                    endDateButton.text = DateFormatter.formatDate(context, date)
                }
            }
        }
    }

    override fun setTimeLabel(time: Long, start: Boolean) {
        // Same split as the date labels, but each button is formatted with its own view context.
        with(binding.timeFrameLayout.specifiedDateRangeLayout) {
            if (start) {
                startTimeButton.text = TimeFormatter.format(startTimeButton.context, time)
            } else {
                if (!start) {
                    endTimeButton.text = TimeFormatter.format(endTimeButton.context, time)
                }
            }
        }
    }

    override fun setSpecifiedDateRangeVisible(show: Boolean) {
        binding.timeFrameLayout.specifiedDateRangeLayout.specifiedDateRangeWrapper.isVisible = show
    }

    override fun showNameError() {
        // Shows the empty-name message, moves focus to the field and scrolls the scroll view to
        // the layout's left and top position so the field comes into view.
        binding.quickFilterForm.nameLayout.apply {
            isErrorEnabled = true
            error = getString(StringResources.activity_history_quick_filter_empty_message)
            requestFocus()
            binding.filtersScrollView.scrollTo(
                left,
                top,
            )
        }
    }

    override fun clearNameError() {
        // Turning error display off also hides the message set by showNameError.
        binding.quickFilterForm.nameLayout.isErrorEnabled = false
    }

    override fun setOverlayVisible(show: Boolean) {
        binding.activityHistoryFiltersViewOverlay.isVisible = show
    }

    override fun setSpinnerVisible(show: Boolean) {
        binding.activityHistoryFiltersSpinner.isVisible = show
    }

    // endregion ActivityHistoryFiltersView

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any result code other than 1 returns at once, skipping the presenter and the base class
        // call.
        if (resultCode != 1) {
            return
        }
        if (requestCode == REQUEST_CODE_PERMISSION) {
            presenter.onPermissionGranted()
        } else {
            if (intent == null) {
                return
            }

            // Picker values travel in a nested bundle under "extra_args"; without it, the method
            // returns before reaching the base class.
            val data = intent.getBundleExtra("extra_args") ?: return

            // All five values are read for every picker result, with 0 for a missing key; only
            // those that match the request code are used. For example, REQUEST_END_TIME passes the
            // hour and minute and ignores the date values.
            val datePickerMonth = data.getInt("DATE_PICKER_MONTH", 0)
            val datePickerYear = data.getInt("DATE_PICKER_YEAR", 0)
            val datePickerDate = data.getInt("DATE_PICKER_DAY", 0)
            val timePickerHour = data.getInt("TIME_PICKER_HOUR", 0)
            val timePickerMinute = data.getInt("TIME_PICKER_MINUTE", 0)

            when (requestCode) {
                REQUEST_START_DATE -> presenter.onStartDateSet(datePickerYear, datePickerMonth, datePickerDate)
                REQUEST_END_DATE -> presenter.onEndDateSet(datePickerYear, datePickerMonth, datePickerDate)
                REQUEST_START_TIME -> presenter.onStartTimeSet(timePickerHour, timePickerMinute)
                REQUEST_END_TIME -> presenter.onEndTimeSet(timePickerHour, timePickerMinute)
            }
        }
        // Reached only on the success paths above; early returns bypass the base handling.
        super.onDialogResult(requestCode, resultCode, intent)
    }

    companion object {
        private const val EXTRA_IS_FULLSCREEN = "EXTRA_IS_FULLSCREEN"
        private const val EXTRA_IS_IN_VIDEO_SCREEN = "EXTRA_IS_IN_VIDEO_SCREEN"
        private const val EXTRA_FILTER_SCREEN_STATE = "EXTRA_FILTER_SCREEN_STATE"
        private const val EXTRA_EDIT_QUICK_FILTER_MODEL = "EXTRA_EDIT_QUICK_FILTER_MODEL"

        /**
         * The five request codes are distinct (0 to 4), so onDialogResult can tell each dialog
         * apart; the permission code is checked before the picker codes.
         */
        private const val REQUEST_START_DATE = 0x00
        private const val REQUEST_END_DATE = 0x01
        private const val REQUEST_START_TIME = 0x02
        private const val REQUEST_END_TIME = 0x03
        private const val REQUEST_CODE_PERMISSION = 0x04

        fun newInstance(
            isFullscreen: Boolean,
            isInVideoScreen: Boolean = false,
            filterScreenState: FilterScreenState = FilterScreenState.CATEGORIZED_FILTERS,
            model: QuickFilterModel = QuickFilterModel(),
        ): ActivityHistoryFiltersFragmentV2 =
            ActivityHistoryFiltersFragmentV2().apply {
                // The lazy properties above read back the fullscreen, screen state and model
                // values stored here; each key must match between writer and reader.
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_FULLSCREEN, isFullscreen)
                    putBoolean(EXTRA_IS_IN_VIDEO_SCREEN, isInVideoScreen)
                    putSerializable(EXTRA_FILTER_SCREEN_STATE, filterScreenState)
                    putParcelable(EXTRA_EDIT_QUICK_FILTER_MODEL, model)
                }
            }
    }
}
