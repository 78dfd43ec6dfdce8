/*
 * Supplies a timeline divider for a day with no events. The item is keyed by a Long date value,
 * and the row shows its layout with no per-item data bound.
 */
package activityhistory.timeline

import android.view.View
import app.resources2.LayoutIds
import app.ui.binding2.TimelineNoActivityBinding2

/**
 * Timeline divider for an empty day
 */
class TimelineNoActivityItem(val date: Long) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<TimelineNoActivityItem.TimelineNoActivityViewHolder>() {

    /**
     * Two dividers are equal only when their date values match, so the adapter can tell the empty
     * days apart.
     */
    override fun equals(other: Any?) = other is TimelineNoActivityItem && date == other.date

    override fun hashCode() = date.hashCode()

    override fun getLayoutRes(): Int = LayoutIds.timeline_no_activity_item

    /**
     * Binding does nothing, so every instance looks the same and the date affects only equality
     * and hashing.
     */
    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?, holder: TimelineNoActivityViewHolder?, position: Int, payloads: MutableList<Any>?) {

    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?): TimelineNoActivityViewHolder {
        return TimelineNoActivityViewHolder(view, adapter)
    }

    /**
     * Views for the timeline divider.
     */
    class TimelineNoActivityViewHolder(
            private var rootView: View,
            adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?
    ) : eu.davidea.viewholders.FlexibleViewHolder(rootView, adapter) {

        /**
         * The binding is created when the holder is built.
         */
        private val binding = TimelineNoActivityBinding2.bind(rootView)

    }

}
