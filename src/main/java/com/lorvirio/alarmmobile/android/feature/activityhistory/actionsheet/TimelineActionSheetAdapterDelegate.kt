/*
 * Creates and binds the rows of an action-sheet list of EventHistoryItem entries. The cancelable
 * status passed to the constructor fixes one layout for every row this delegate creates. bind then
 * dispatches on the holder's runtime type, so the thumbnail URL only reaches single-event rows.
 * The two comparison methods let the list diff updates: rows match by eventId and are redrawn when
 * the items differ by equals.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.TimelineCancelableEventContentBinding
import com.lorvirio.alarmmobile.android.databinding.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet.viewholder.TimelineActionSheetCancelableItemViewHolder
import com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet.viewholder.TimelineActionSheetSingleItemViewHolder
import com.lorvirio.alarmmobile.android.feature.commandtimeout.businessobject.CancelableCommandStatusEnum
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

/**
 * Adapter delegate that creates view holders for display in a recycler view.
 */
class TimelineActionSheetAdapterDelegate(private val cancelableStatus: CancelableCommandStatusEnum, private val thumbnailUrl: ImageUrl?) : AdapterDelegate<EventHistoryItem, RecyclerView.ViewHolder>(EventHistoryItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Only NOT_CANCELABLE selects the single-event layout; every other status value falls
        // through to the cancelable layout.
        if (cancelableStatus == CancelableCommandStatusEnum.NOT_CANCELABLE) {
            val itemView = TimelineSingleEventContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TimelineActionSheetSingleItemViewHolder(itemView)
        }

        val itemView = TimelineCancelableEventContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimelineActionSheetCancelableItemViewHolder(itemView)
    }

    /**
     * Any holder type other than the two created above is left unbound.
     */
    override fun bind(model: EventHistoryItem, viewHolder: RecyclerView.ViewHolder) {
        when (viewHolder) {
            is TimelineActionSheetSingleItemViewHolder -> {
                viewHolder.bind(model, thumbnailUrl)
            }
            is TimelineActionSheetCancelableItemViewHolder -> {
                viewHolder.bind(model)
            }
        }
    }

    /**
     * Two items with the same eventId count as one row even if other fields changed;
     * areContentsTheSame then decides whether that row is redrawn.
     */
    override fun areItemsTheSame(oldItem: EventHistoryItem, newItem: EventHistoryItem): Boolean {
        return oldItem.eventId == newItem.eventId
    }

    override fun areContentsTheSame(oldItem: EventHistoryItem, newItem: EventHistoryItem): Boolean {
        return oldItem == newItem
    }
}
