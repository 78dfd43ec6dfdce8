/*
 * Supplies the list row that heads a day in the timeline. The item keeps the day's date, the
 * presenter, the first-header flag and the unit's time zone. When the adapter binds, it passes
 * them to its view holder. The holder writes the date as text in that time zone and hands the
 * expand-all button to an ExpandButtonBinder.
 */
package activityhistory.timeline

import android.view.View
import app.activityhistory.timeline.ExpandButtonBinder
import app.activityhistory.timeline2.formatEventDate
import app.resources2.LayoutIds
import app.ui.binding2.TimelineDateHeaderBinding2
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import java.util.Date
import java.util.TimeZone

/**
 * Holds and scopes views for the date header.
 */
class TimelineDateHeaderItem(
        private val date: Date,
        private val timelinePresenter: ActivityHistoryTimelinePresenter,
        private val isFirstHeader: Boolean,
        private val unitTimeZone: TimeZone) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<TimelineDateHeaderItem.TimelineDateHeaderViewHolder>(), HasDate {

    /**
     * Only the date counts for equality and hashing, so two headers for the same date are equal
     * even if the presenter, first-header flag or time zone differ.
     */
    override fun equals(other: Any?) = other is TimelineDateHeaderItem && date == other.date

    override fun hashCode() = date.hashCode()

    override fun getDate(): Date = date

    override fun getLayoutRes(): Int = LayoutIds.timeline_date_header_item

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?, holder: TimelineDateHeaderViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // The adapter may pass a null holder; in that case nothing is bound.
        if (holder != null) {
            holder.bindDateHeader(date, timelinePresenter, isFirstHeader, unitTimeZone)
        }
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?): TimelineDateHeaderViewHolder {
        return TimelineDateHeaderViewHolder(view, adapter)
    }

    /**
     * Views for the date header.
     */
    class TimelineDateHeaderViewHolder(
            private var rootView: View,
            adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?
    ) : eu.davidea.viewholders.FlexibleViewHolder(rootView, adapter) {

        /**
         * The binding and binder are created once per holder and reused for each item bound to it.
         */
        private var binding = TimelineDateHeaderBinding2.bind(rootView)
        private var binder = ExpandButtonBinder()

        fun bindDateHeader(
                date: Date,
                timelinePresenter: ActivityHistoryTimelinePresenter,
                isFirstHeader: Boolean,
                timeZone: TimeZone) {
            val context = rootView.context
            // The date is shown in the time zone passed in, not the device's zone, so a day
            // boundary follows the unit's clock.
            binding.headerText.text = context.formatEventDate(date, timeZone)
            // The first-header flag and presenter go to the shared binder, which sets up the
            // expand-all button for this row.
            binder.bindExpandButton(
                binding.expandAllButton,
                rootView.context,
                isFirstHeader,
                timelinePresenter)
        }

    }

}
