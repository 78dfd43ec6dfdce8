/*
 * Supplies a timeline divider for a stretch with no activity. The item holds an optional pair of
 * dates. It equals another divider when the dates match, and a null value is allowed. On bind, the
 * holder writes the date range when dates exist and hides the time label when they do not.
 */
package activityhistory.timeline

import android.view.View
import app.activityhistory.timeline2.setDateRangeText
import app.resources2.LayoutIds
import app.ui.binding2.TimelineNoActivityBinding
import app.util2.DateTimeUtils

/**
 * Timeline divider for an interval without activity.
 */
class TimelineNoActivityIntervalItem(
        val dates: EventGroupDates?
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<TimelineNoActivityIntervalItem.TimelineNoActivityIntervalViewHolder>() {

    override fun equals(other: Any?) = other is TimelineNoActivityIntervalItem && dates == other.dates

    /**
     * Null dates hash to 0, so equal items, including two with null dates, hash alike.
     */
    override fun hashCode() = dates?.hashCode() ?: 0

    override fun getLayoutRes(): Int = LayoutIds.timeline_no_activity_interval_item

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?, holder: TimelineNoActivityIntervalViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // A null holder is skipped.
        holder?.bind(this)
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?): TimelineNoActivityIntervalViewHolder {
        return TimelineNoActivityIntervalViewHolder(view, adapter)
    }

    /**
     * Views for the timeline divider.
     */
    class TimelineNoActivityIntervalViewHolder(
            private var rootView: View,
            adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?
    ) : eu.davidea.viewholders.FlexibleViewHolder(rootView, adapter) {

        private val binding = TimelineNoActivityBinding.bind(rootView)

        fun bind(adapterItem: TimelineNoActivityIntervalItem) {
            adapterItem.dates?.also {
                // The range is written in DateTimeUtils.defaultTimeZone(), not a unit time zone;
                // no zone is passed in here.
                setDateRangeText(rootView.context,
                    binding.noActivityTime, it, DateTimeUtils.defaultTimeZone())
            }
            // The label shows only when dates exist. With null dates the label is hidden and its
            // text is left as it was.
            binding.noActivityTime.visibility = if (adapterItem.dates != null) View.VISIBLE else View.GONE
        }

    }

}
