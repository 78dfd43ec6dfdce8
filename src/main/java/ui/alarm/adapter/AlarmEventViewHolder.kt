/*
 * Fills one recent-event row from a FilterEntry: the icon comes from the item's position, then its
 * label, its description clipped to whole visible lines, its formatted time, and a row click
 * handler built from the thumbnail URL and the shared view params. The holder is marked
 * DividerDecoration.DividerExempt.
 */
package ui.alarm.adapter

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory.timeline2.bindRowClick
import app.activityhistory.timeline2.setEventIcon
import app.image.ImageUrl
import app.zalnoza.thumbnail.TimeFormatter
import app.ui.binding2.RecentEventItemBinding
import activityhistory2.FilterEntry
import activityhistory2.TimelineEventViewParams
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class AlarmEventViewHolder(
    private val binding: RecentEventItemBinding
) : RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {

    fun bind(
        item : FilterEntry,
        thumbnailUrl : ImageUrl?,
        viewParams: TimelineEventViewParams) {
        binding.eventGlyph.setEventIcon(item.position)
        binding.eventName.text = item.label

        with(binding.eventStatus) {
            // Show only as many lines as fit in the measured height.
            doOnPreDraw {
                // Integer division drops any partial last line. For example, a 100px height with
                // 10px of total padding and a 20px line height gives 4 lines. This runs just
                // before the next draw, so it sees the layout that follows the text set below.
                maxLines = (measuredHeight - paddingTop - paddingBottom) / lineHeight
            }
            text = item.description
        }

        binding.eventTime.text = TimeFormatter.formatTime(binding.root.context, item.timestamp.time)
        binding.root.bindRowClick(item, thumbnailUrl, viewParams)
    }
}
