/*
 * Models a timeline row that marks a span with no events, shown through FlexibleAdapter. The
 * adapter builds a NoEventsViewHolder over the layout from getLayoutRes, and bindViewHolder hands
 * this item to the holder's update. update fills the time label from the optional time group, or
 * hides the label when there is none.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items

import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.TimelineNoActivityItemBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.updateTimestamp
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.TimeGroupItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TimelineNoActivityItem(
    private val startTime: String?,
    val timeGroup: TimeGroupItem? = null
) : AbstractFlexibleItem<TimelineNoActivityItem.NoEventsViewHolder>() {

    class NoEventsViewHolder(
        private var view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) : FlexibleViewHolder(view, adapter) {

        private val viewBinding = TimelineNoActivityItemBinding.bind(view)

        fun update(adapterItem: TimelineNoActivityItem) {
            adapterItem.timeGroup?.let { timeGroup ->
                updateTimestamp(view.context, viewBinding.timelineNoActivityTime, timeGroup)
            }

            // Visibility is set on every bind, not only when a group exists, so a recycled row
            // that last showed a timestamp is hidden when this item has no time group.
            viewBinding.timelineNoActivityTime.visibility =
                if (adapterItem.timeGroup != null) View.VISIBLE
                else View.GONE
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) = NoEventsViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: NoEventsViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.update(this)
    }

    /**
     * Equality compares only startTime, so two rows with equal start times but different time
     * groups count as the same item. hashCode hashes the same field, and a null startTime hashes
     * to 0 through Kotlin's nullable hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineNoActivityItem &&
                startTime == other.startTime
    }

    override fun hashCode(): Int = startTime.hashCode()

    override fun getLayoutRes() = R.layout.timeline_no_activity_item
}
