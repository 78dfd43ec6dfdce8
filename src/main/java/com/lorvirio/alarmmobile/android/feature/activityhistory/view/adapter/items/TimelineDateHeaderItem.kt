/*
 * Builds the date header row of a FlexibleAdapter timeline. The item holds a date, an optional
 * presenter and a first-header flag, and binding passes all three to the view holder. The holder
 * labels the row today, yesterday or a formatted date. Only on the first header with a presenter
 * does it show one expand/collapse-all button, whose click asks the presenter to reload the
 * timeline.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items

import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.TimelineDateHeaderItemBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Calendar
import java.util.Date

class TimelineDateHeaderItem(
    val date: Date,
    private val timelinePresenter: ActivityHistoryTimelinePresenter?,
    private val isFirstHeader: Boolean
) : AbstractFlexibleItem<TimelineDateHeaderItem.DateHeaderViewHolder>() {

    /**
     * Equality and hash use only the date, so the adapter treats two headers with the same Date as
     * one item whatever their presenter or first-header flag. Date compares to the millisecond, so
     * two headers for one day at different times are different items.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TimelineDateHeaderItem) {
            this.date == other.date
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.timeline_date_header_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): DateHeaderViewHolder {
        return DateHeaderViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: DateHeaderViewHolder?,
        position: Int,
        payLoad: MutableList<Any>?
    ) {
        // A null holder is skipped without binding.
        holder?.update(date, timelinePresenter, isFirstHeader)
    }

    class DateHeaderViewHolder(
        private var view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) : FlexibleViewHolder(view, adapter) {

        private var viewBinding: TimelineDateHeaderItemBinding = TimelineDateHeaderItemBinding.bind(view)

        fun update(date: Date, presenter: ActivityHistoryTimelinePresenter?, isFirstHeader: Boolean) {
            // Both checks run against the clock at bind time, so a header keeps its today or
            // yesterday label until it is rebound.
            viewBinding.timelineDateHeaderText.text = when {
                AlarmDateUtils.sameDay(date, Date()) -> view.context.getString(R.string.time_frame_today)
                // Yesterday is the current time moved back one calendar day and then compared by
                // day.
                AlarmDateUtils.sameDay(date, AlarmDateUtils.addDate(Date(), Calendar.DATE, -1)) -> view.context.getString(
                    R.string.time_frame_yesterday
                )
                else -> StringUtils.getHistoryDateFormatted(view.context, date.time)
            }

            val expandAllButton = viewBinding.timelineDateHeaderExpandAllButton
            // Visibility is set in both branches so that a recycled holder that last showed the
            // first header does not keep a stale button.
            if (isFirstHeader && presenter != null) {
                expandAllButton.setVisibilityVisibleOrGone(true)
                updateButtonText(presenter)
                // The listener is replaced on each bind. The label is read again after the reload
                // so it follows the presenter's expanded state at that point.
                expandAllButton.setOnClickListener {
                    presenter.reloadTimeline()
                    updateButtonText(presenter)
                }
            } else {
                expandAllButton.setVisibilityVisibleOrGone(false)
            }
        }

        private fun updateButtonText(presenter: ActivityHistoryTimelinePresenter?) {
            // A null presenter or a false result both count as collapsed and give the expand-all
            // label.
            viewBinding.timelineDateHeaderExpandAllButton.text = if (presenter?.areItemsExpanded() == true) {
                view.context.getString(R.string.activity_history_collapse_all)
            } else {
                view.context.getString(R.string.activity_history_expand_all)
            }
        }
    }
}
