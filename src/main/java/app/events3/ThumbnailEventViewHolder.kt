/*
 * Binds one event-history item into a single-event timeline row. It formats the event time with
 * the local formatter, then hands the item, thumbnail URL and a fixed set of view parameters to
 * bindSingleEvent. The row is exempt from divider decoration.
 */
package app.events3

import androidx.recyclerview.widget.RecyclerView
import activityhistory2.TimelineEventViewParams
import app.activityhistory.timeline2.bindSingleEvent
import app.eventhistory.model.EventHistoryItemPresentable
import app.image.ImageUrl
import app.zalnoza.thumbnail.TimeFormatter
import app.ui.binding2.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

internal class ThumbnailEventViewHolder(
    private val binding: TimelineSingleEventContentBinding
) : RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {

    fun bind(item: EventHistoryItemPresentable, thumbnailUrl: ImageUrl?) {
        // Every row uses the same options: no presenter or inline clip helper, the description
        // extended and the thumbnail kept full size in landscape.
        val viewParams = TimelineEventViewParams(
            presenter = null,
            inlineVideoClipHelper = null,
            shrinkThumbnailInLandscape = false,
            extendDescription = true,
            hasContinuousRecordingOrSvr = false
        )
        val context = binding.root.context
        // The event date is formatted from its epoch milliseconds with no explicit time zone
        // passed.
        val localizedTime = TimeFormatter.formatTime(context, item.eventDate.time)
        binding.bindSingleEvent(
            item = item,
            thumbnailUrl = thumbnailUrl,
            viewParams = viewParams,
            formattedTime = localizedTime
        )
    }
}
