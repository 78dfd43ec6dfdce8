/*
 * Shows thumbnail items in a RecyclerView, with AsyncListDiffer computing changes between
 * submitted lists in the background. Every inflated row is forced to the thumbnailWidth given at
 * construction. Each bind passes the item and the click listener to TimelineEventViewHolder.
 * getItem and getItemCount read the differ's current list, which changes only after a submitted
 * list's diff is applied.
 */
package ui.alarm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import activityhistory.timeline.ThumbnailAdapterItem
import app.activityhistory3.ThumbnailClickListener
import app.ui.binding2.TimelineThumbnailHolderBinding
import timeline.TimelineEventViewHolder

class ThumbnailAdapter(
    private val thumbnailWidth: Int,
    private val fragment: ThumbnailClickListener
) : RecyclerView.Adapter<TimelineEventViewHolder>() {
    private val diffCallback: ThumbnailDiffCallback = ThumbnailDiffCallback()
    private val differ: AsyncListDiffer<ThumbnailAdapterItem> = AsyncListDiffer(this, diffCallback)

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): ThumbnailAdapterItem {
        return differ.currentList[position]
    }

    override fun onBindViewHolder(holder: TimelineEventViewHolder, position: Int) {
        holder.bind(getItem(position), fragment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineEventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TimelineThumbnailHolderBinding.inflate(inflater, parent, false)
        // Inflating against the parent without attaching gives the root layout params, which this
        // line relies on. Every row then shares this width whatever the layout declares.
        binding.root.layoutParams.width = thumbnailWidth
        return TimelineEventViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The previous list stays current until the background diff completes.
     */
    fun submitList(items: List<ThumbnailAdapterItem>) {
        differ.submitList(items)
    }

    class ThumbnailDiffCallback : DiffUtil.ItemCallback<ThumbnailAdapterItem>() {
        override fun areContentsTheSame(oldItem: ThumbnailAdapterItem, newItem: ThumbnailAdapterItem): Boolean {
            // Only thumbnail URL and correlated id count as content. Other fields changing does
            // not rebind an item matched by event id.
            return (oldItem.getThumbnailUrl() == newItem.getThumbnailUrl() &&
                    oldItem.getCorrelatedId() == newItem.getCorrelatedId())
        }

        override fun areItemsTheSame(oldItem: ThumbnailAdapterItem, newItem: ThumbnailAdapterItem): Boolean {
            // Identity is the event id, so an item keeps its row across lists while that id is
            // unchanged.
            return oldItem.getEventId() == newItem.getEventId()
        }
    }
}
