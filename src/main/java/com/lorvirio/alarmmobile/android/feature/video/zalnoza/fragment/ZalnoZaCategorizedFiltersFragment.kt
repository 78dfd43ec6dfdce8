/*
 * Filter screen that shows a filter list, a start/end date and time range, and apply and clear-all
 * buttons, leaving the decisions to ZalnoZaCategorizedFiltersPresenterImpl. The presenter asks the
 * view to open date or time picker dialogs, each tagged with a request code. The picked values
 * return through onActivityResult, where they are read from the "extra_args" bundle and sent to
 * the presenter setter that matches that request code. The presenter pushes text, visibility and
 * list items back through the view methods. When filters change, a boolean result is set and the
 * screen closes. Listeners attached in onViewCreated are detached in onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapters.CompositeListAdapter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryFiltersFragment
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.ZalnoZaCategorizedFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.ZalnoZaCategorizedFiltersView
import app.ui.binding2.ZalnoZaFiltersBinding
import activityhistory2.ActivityDateRangeMode
import activityhistory2.CatalogHeaderAdapter
import activityhistory2.FilterScreenState
import activityhistory2.HideOtherClipsSwitchDelegate
import app.model3.TimeConstraint
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.TalsaRoView
import pickers.DatePickerModel
import pickers.TimePickerModel
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding as fragmentViewBinding
import com.lorvirio.alarmmobile.android.util.setEnabledAndAlpha
import dialogs.DialogFactory
import java.util.Date
import java.util.TimeZone

class ZalnoZaCategorizedFiltersFragment :
    BaseActivityHistoryFiltersFragment<Any, ZalnoZaCategorizedFiltersView, ZalnoZaCategorizedFiltersPresenterImpl>(
        LayoutIds.saved_clips_categorized_filters_fragment
    ),
    ZalnoZaCategorizedFiltersView,
    TalsaRoView {

    private val binding by fragmentViewBinding(ZalnoZaFiltersBinding::bind)

    private lateinit var filtersAdapter: CompositeListAdapter<Any>

    override fun getTitleResId() = StringResources.activity_history_filters

    override fun hasFilterBar() = true

    override fun showsApplyButton() = true

    /**
     * Clear and apply share one condition: both are enabled exactly when the presenter reports
     * isAllDay.
     */
    override fun isClearEnabled() = requirePresenter().isAllDay()

    override fun isApplyEnabled() = requirePresenter().isAllDay()

    override fun dispatchDateSelected(date: Date, minDate: Long, maxDate: Long, start: Boolean, timeZone: TimeZone) {
        // The start flag picks both the dialog title and the request code, so start gives
        // REQUEST_DATE_START (0) and end gives REQUEST_DATE_END (1); onActivityResult relies on
        // that code to route the picked date.
        showDialog(
            DialogFactory.createDatePickerDialogFromModel(
                DatePickerModel(
                    date,
                    minDate,
                    maxDate,
                    if (start) {
                        StringResources.event_filter_set_start_date
                    } else {
                        StringResources.event_filter_set_end_date
                    },
                    listenerTag,
                    if (start) {
                        REQUEST_DATE_START
                    } else {
                        REQUEST_DATE_END
                    },
                    timeZone
                )
            )
        )
    }

    override fun dispatchTimeSelected(time: Date, start: Boolean, constraint: TimeConstraint?, timeZone: TimeZone) {
        // The same start flag picks REQUEST_TIME_START (2) or REQUEST_TIME_END (3); the constraint
        // is passed to the picker model unchanged and may be null.
        showDialog(
            DialogFactory.createTimePickerDialog(
                TimePickerModel(
                    time,
                    if (start) {
                        StringResources.event_filter_set_start_time
                    } else {
                        StringResources.event_filter_set_end_time
                    },
                    listenerTag,
                    if (start) {
                        REQUEST_TIME_START
                    } else {
                        REQUEST_TIME_END
                    },
                    constraint = constraint,
                    timeZone = timeZone
                )
            )
        )
    }

    /**
     * The screen closes whether or not anything changed; the caller reads the boolean under
     * RESULT_SAVED_CLIP_CATEGORIZED_FILTER to tell the two cases apart.
     */
    override fun onFiltersChanged(hasFiltersChanged: Boolean) {
        val result = Bundle()
        result.putBoolean(RESULT_SAVED_CLIP_CATEGORIZED_FILTER, hasFiltersChanged)
        this.setResult(result)

        close()
    }

    override fun onTimeFrameFilterChanged(timeFrameFilter: ActivityDateRangeMode) {
        // no-op
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 1 with non-null data is handled; any other result, and a missing
        // "extra_args" bundle, returns without reaching super.
        if (resultCode == 1 && data != null) {
            val args = data.getBundleExtra("extra_args")

            if (args == null) {
                return
            }

            // All five fields are read whatever the request, and a missing key yields 0; only the
            // date triple or the time pair is used, depending on the request code.
            val month = args.getInt("DATE_PICKER_MONTH", 0)
            val year = args.getInt("DATE_PICKER_YEAR", 0)
            val day = args.getInt("DATE_PICKER_DAY", 0)
            val hours = args.getInt("TIME_PICKER_HOUR", 0)
            val minutes = args.getInt("TIME_PICKER_MINUTE", 0)

            // A request code outside 0..3 matches no branch but still falls through to super.
            when (requestCode) {
                REQUEST_DATE_START -> requirePresenter().onStartDateSet(year, month, day)
                REQUEST_DATE_END -> requirePresenter().onEndDateSet(year, month, day)
                REQUEST_TIME_START -> requirePresenter().onStartTimeSet(hours, minutes)
                REQUEST_TIME_END -> requirePresenter().onEndTimeSet(hours, minutes)
            }

            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setTime(time: String, start: Boolean) {
        // The two branches cover both values of start, so exactly one label is written.
        when {
            start -> binding.timeFrameContent.specifiedRangeContent.specifiedTimeRangeStart.text = time
            !start -> binding.timeFrameContent.specifiedRangeContent.specifiedTimeRangeEnd.text = time
        }
    }

    override fun setDate(date: String, start: Boolean) {
        when {
            start -> binding.timeFrameContent.specifiedRangeContent.specifiedDateRangeStart.text = date
            !start -> binding.timeFrameContent.specifiedRangeContent.specifiedDateRangeEnd.text = date
        }
    }

    override fun setVisible(visible: Boolean) {
        // Only the date range wrapper is shown or hidden here; the time labels inside it follow
        // that wrapper.
        binding.timeFrameContent.specifiedRangeContent.run {
            specifiedDateRangeWrapper.visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun setFilterEnabled(enabled: Boolean) {
        binding.zalnoZaFiltersClearAllButton.setEnabledAndAlpha(enabled)
    }

    override fun pause() {
        requirePresenter().onViewPaused()
    }

    /**
     * Appends the screen state to the base tracking name, so this screen is tracked apart from
     * others built on the same base.
     */
    override fun getTrackingName() = super.getTrackingName() + FilterScreenState.CATEGORIZED_FILTERS

    override fun reload(forceRefresh: Boolean) = Unit // no-op

    override fun setFilterVisible(visible: Boolean) {
        binding.zalnoZaFiltersSpinner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setContentVisible(visible: Boolean) {
        binding.zalnoZaFiltersViewOverlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * filtersAdapter is lateinit and assigned in onViewCreated, so calling this before the view
     * exists throws. The list is hidden when the submitted list holds no items.
     */
    override fun requireItems(items: List<Any>) {
        filtersAdapter.submitList(items)

        binding.featureRecyclerView.visibility = if (items.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun stop() = Unit // no-op

    /**
     * Closes the screen whatever value is passed.
     */
    override fun setAnimated(animated: Boolean) {
        close()
    }

    override fun isRefreshable() = false

    override fun setEnabled2(enabled: Boolean) = Unit // no-op

    override fun clear() = Unit // no-op

    override fun onFiltersCleared() = Unit // no-op

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // stop is a no-op in this class, so this call changes nothing here.
        stop()

        binding.run {
            // The apply button triggers the presenter's clearFilters, while clear-all triggers
            // clearDates.
            applyButton.setOnClickListener { requirePresenter().clearFilters() }
            zalnoZaFiltersClearAllButton.setOnClickListener {
                requirePresenter().clearDates()
                // Rebinds every row so it shows the state after clearDates; with zero items the
                // range is empty and nothing redraws.
                filtersAdapter.notifyItemRangeChanged(0, filtersAdapter.itemCount)
            }

            // The time-frame switch is hidden and the range wrapper shown at once, so the
            // specified range is the only mode offered.
            timeFrameContent.timeFrameSwitch.visibility = View.GONE
            timeFrameContent.specifiedRangeContent.specifiedDateRangeWrapper.visibility = View.VISIBLE

            timeFrameContent.specifiedRangeContent.run {
                // Each range field routes its click to the presenter method named in its handler,
                // and the presenter decides what happens next.
                specifiedDateRangeStart.setOnClickListener {
                    requirePresenter().resetFilters()
                }
                specifiedTimeRangeStart.setOnClickListener {
                    requirePresenter().endDateClicked()
                }
                specifiedDateRangeEnd.setOnClickListener {
                    requirePresenter().selectAllSources()
                }
                specifiedTimeRangeEnd.setOnClickListener {
                    requirePresenter().endDateFilterClicked()
                }
            }

            // The adapter must be built here before requireItems runs, since the lateinit would
            // otherwise throw. The switch delegate gets two empty callbacks, so its interactions
            // reach nobody.
            filtersAdapter = CompositeListAdapter.Builder<Any>()
                .addDelegate(
                    HideOtherClipsSwitchDelegate(
                        { },
                        { }
                    )
                )
                .addDelegate(CatalogHeaderAdapter())
                .build()

            featureRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = filtersAdapter
                // With no item animator, the full-range notify above redraws rows in place without
                // change animations.
                itemAnimator = null
            }
        }
    }

    override fun onDestroyView() {
        // The binding is still used after super.onDestroyView to detach the adapter and every
        // click listener, so the old view stops referencing lambdas that capture this fragment.
        super.onDestroyView()

        binding.run {
            featureRecyclerView.adapter = null
            applyButton.setOnClickListener(null)
            zalnoZaFiltersClearAllButton.setOnClickListener(null)
            timeFrameContent.timeFrameSwitch.setOnCheckedChangeListener(null)
            timeFrameContent.specifiedRangeContent.run {
                specifiedDateRangeStart.setOnClickListener(null)
                specifiedTimeRangeStart.setOnClickListener(null)
                specifiedDateRangeEnd.setOnClickListener(null)
                specifiedTimeRangeEnd.setOnClickListener(null)
            }
        }
    }

    override fun createPresenter(): ZalnoZaCategorizedFiltersPresenterImpl {
        // The presenter is built with the application object taken from the base class.
        return ZalnoZaCategorizedFiltersPresenterImpl(alarmApplication)
    }

    companion object {
        /**
         * The four request codes are consecutive (0 to 3) and distinct, which lets
         * onActivityResult tell the pickers apart.
         */
        private const val REQUEST_DATE_START = 0
        private const val REQUEST_DATE_END = REQUEST_DATE_START + 1
        private const val REQUEST_TIME_START = REQUEST_DATE_END + 1
        private const val REQUEST_TIME_END = REQUEST_TIME_START + 1

        /**
         * Key of the boolean put into the result bundle by onFiltersChanged.
         */
        const val RESULT_SAVED_CLIP_CATEGORIZED_FILTER = "result_saved_clip_categorized_filter"

        fun newInstance(): ZalnoZaCategorizedFiltersFragment = ZalnoZaCategorizedFiltersFragment()
    }
}
