/*
 * Feeds the horizontal strip of escalated events. It keeps the list in an AsyncListDiffer, so
 * submitList compares the new list against the current one in the background and then applies only
 * the changed rows. Each row gets its item's width and the click listener given at construction.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory3.ThumbnailClickListener
import app.ui.binding2.EventRowBinding

@StabilityInferred(parameters = 0)
class EscalatedEventAdapter(private val fragment: ThumbnailClickListener) : RecyclerView.Adapter<EscalatedEventViewHolder>() {

    /**
     * Overwritten on every inflate; each view holder keeps its own binding, so this only holds the
     * last one.
     */
    private lateinit var viewBinding: EventRowBinding
    private val diffCallback = EscalatedEventDiffCallback()
    private var differ = AsyncListDiffer(this, diffCallback)

    fun getItem(position: Int) : CynoRelVideoItem {
        return differ.currentList[position]
    }

    override fun onBindViewHolder(holder: EscalatedEventViewHolder, position: Int) {
        // The width is set before binding, so a list with new widths (for example, after rotation)
        // resizes rows that the diff rebinds.
        holder.itemView.layoutParams.width = getItem(position).thumbnailWidth
        holder.bind(getItem(position), fragment)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EscalatedEventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        viewBinding = EventRowBinding.inflate(inflater, parent, false)
        return EscalatedEventViewHolder(viewBinding)
    }

    override fun getItemCount() = differ.currentList.size

    fun submitList(list: List<CynoRelVideoItem>) {
        differ.submitList(list)
    }

    internal class EscalatedEventDiffCallback : DiffUtil.ItemCallback<CynoRelVideoItem>() {
        override fun areItemsTheSame(oldItem: CynoRelVideoItem, newItem: CynoRelVideoItem): Boolean {
            // Rows count as the same event when resolvedEventId matches, so re-sorting moves rows
            // instead of recreating them.
            return oldItem.event.resolvedEventId == newItem.event.resolvedEventId
        }

        override fun areContentsTheSame(oldItem: CynoRelVideoItem, newItem: CynoRelVideoItem): Boolean {
            // This compares the event's own thumbnailUrl, not the item's built request, plus the
            // width. Changes to other fields do not count as content changes and do not rebind the
            // row.
            return oldItem.event.thumbnailUrl == newItem.event.thumbnailUrl &&
                    oldItem.thumbnailWidth == newItem.thumbnailWidth
        }
    }

    companion object
}
