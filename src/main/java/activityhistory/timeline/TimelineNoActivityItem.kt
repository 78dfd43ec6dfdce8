package activityhistory.timeline

import android.view.View
import app.resources2.LayoutIds
import app.ui.binding2.TimelineNoActivityBinding2

/**
 * Timeline divider for an empty day
 */
class TimelineNoActivityItem(val date: Long) : hf1.a_2<TimelineNoActivityItem.TimelineNoActivityViewHolder>() {

    /**
     * The date only identifies the item; two items for the same timestamp are equal.
     */
    override fun equals(other: Any?) = other is TimelineNoActivityItem && date == other.date

    override fun hashCode() = date.hashCode()

    override fun p(): Int = LayoutIds.timeline_no_activity_item

    /**
     * Nothing is bound, since the item's date is not shown in the view.
     */
    override fun q(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<hf1.d_2<*>>?, holder: TimelineNoActivityViewHolder?, position: Int, payloads: MutableList<Any>?) {

    }

    override fun d(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<hf1.d_2<*>>?): TimelineNoActivityViewHolder {
        return TimelineNoActivityViewHolder(view, adapter)
    }

    /**
     * Views for the timeline divider.
     */
    class TimelineNoActivityViewHolder(
            private var rootView: View,
            adapter: eu.davidea.flexibleadapter.FlexibleAdapter<hf1.d_2<*>>?
    ) : jf1.c_2(rootView, adapter) {

        private val binding = TimelineNoActivityBinding2.bind(rootView)

    }

}
