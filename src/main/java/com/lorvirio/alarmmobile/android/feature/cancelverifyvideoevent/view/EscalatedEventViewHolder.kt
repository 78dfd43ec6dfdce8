/*
 * Binds one escalated-event row in two parts. The text side is filled by AlarmEventViewHolder from
 * the item as a FilterEntry. The thumbnail is filled by TimelineEventViewHolder, which also gets
 * the click listener.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view

import androidx.recyclerview.widget.RecyclerView
import activityhistory2.TimelineEventViewParams
import activityhistory.timeline.ThumbnailAdapterItem
import app.activityhistory3.ThumbnailClickListener
import ui.alarm.adapter.AlarmEventViewHolder
import app.ui.binding2.EventRowBinding
import app.ui.binding2.RecentEventItemBinding
import timeline.TimelineEventViewHolder

class EscalatedEventViewHolder(private val binding: EventRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CynoRelVideoItem, fragment: ThumbnailClickListener) {
        RecentEventItemBinding.bind(binding.eventRow.root)
        AlarmEventViewHolder(binding.eventRow).bind(
            item,
            item.thumbnailUrl,
            TimelineEventViewParams(null, false, null)
        )

        // The ThumbnailAdapterItem carries the event ids, event type and device fields that the
        // card's onThumbnailClicked reads back when it sends the cancel request.
        TimelineEventViewHolder(binding.thumbnailHolder).bind(
            ThumbnailAdapterItem(item.event.resolvedEventId,
                item.thumbnailUrl,
                item.event.originalEventId,
                item.event.eventTypeId,
                item.event.deviceId,
                item.event.deviceTypeCode),
            fragment)
    }
}
