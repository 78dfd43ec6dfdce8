/*
 * Models a single event row in the history timeline, holding the event, an optional thumbnail URL
 * and shared view parameters. On bind, the holder records the item and delegates drawing to
 * updateSingleEventView with its absolute adapter position. On unbind, it asks the inline video
 * clip helper from the view parameters to stop playback for that view and position, then forgets
 * the item. Equality and hashing use the event id, so the adapter matches rows by event.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.TimelineSingleEventItemBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.updateSingleEventView
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.TimelineEventViewParams
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TimelineSingleEventItem(
    val eventHistoryItem: EventHistoryItem,
    val thumbnailUrl: ImageUrl?,
    val viewParams: TimelineEventViewParams
) : AbstractFlexibleItem<TimelineSingleEventItem.SingleEventViewHolder>() {

    class SingleEventViewHolder(
        private var view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ) : FlexibleViewHolder(view, adapter) {

        /**
         * Set by update and cleared by unbind. unbind reads viewParams from it, so it must still
         * hold the bound item until the row is unbound.
         */
        private var item: TimelineSingleEventItem? = null
        private var viewBinding = TimelineSingleEventItemBinding.bind(view)

        fun update(adapterItem: TimelineSingleEventItem) {
            item = adapterItem
            item?.let {
                viewBinding.timelineSingleEventContent.updateSingleEventView(
                    adapterItem.eventHistoryItem,
                    adapterItem.thumbnailUrl,
                    adapterItem.viewParams,
                    absoluteAdapterPosition
                )
            }
        }

        fun unbind() {
            // If no item is bound, or the params carry no clip helper, the null-checked chain
            // sends no stop request. The position passed here has the same kind as the one used
            // when drawing, so the helper can match the row.
            item?.viewParams?.inlineVideoClipHelper?.stopPlayingInlineVideoClip(
                viewBinding.timelineSingleEventContent,
                absoluteAdapterPosition
            )

            // Clearing the item makes a repeated unbind do nothing and drops the reference to the
            // previous event.
            item = null
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ) = SingleEventViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: SingleEventViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.update(this)
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: SingleEventViewHolder?,
        position: Int
    ) {
        // The superclass handling runs first, then the holder stops any inline clip for this row.
        super.unbindViewHolder(adapter, holder, position)
        holder?.unbind()
    }

    /**
     * Thumbnail and view params are ignored, so an item with a new thumbnail for the same event id
     * compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineSingleEventItem &&
                eventHistoryItem.eventId == other.eventHistoryItem.eventId
    }

    override fun hashCode(): Int = eventHistoryItem.eventId.hashCode()

    override fun getLayoutRes() = R.layout.timeline_single_event_item

}
