/*
 * Shows date rows and video rows in one RecyclerView, picking each row's layout from the item's
 * subtype and binding it through the matching view holder. getItemViewType returns a layout
 * resource id, and onCreateViewHolder uses that id to inflate either a date holder or a video
 * holder. Only video holders get click handlers. Those handlers look up the holder's current item
 * when a click fires and pass item clicks and checkbox toggles to the listener given to the
 * constructor. The customer id, listener and URL builder are handed to every video holder the
 * adapter creates.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.VideoBraleRioDateItemBinding
import com.lorvirio.alarmmobile.android.databinding.VideoBraleRioItemMvpBinding
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseBraleRioItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.viewholder.BaseBraleRioViewHolder
import com.lorvirio.alarmmobile.android.webservice.listener.UrlBuilder

/**
 * Items are diffed by DiffUtilBraleRio. An item's id decides whether it is the same row, and its
 * fields decide whether that row is rebound.
 */
class ZalnoZaAdapter(private val listener: BraleRioListener,
                        private val selectedCustomerId: Int,
                        private val urlBuilder: UrlBuilder
): ListAdapter<BaseBraleRioItem, BaseBraleRioViewHolder>(DiffUtilBraleRio()) {
    /**
     * These callbacks are given to the adapter and also handed to each video holder; this adapter
     * itself reports only item clicks and checkbox clicks.
     */
    interface BraleRioListener {
        fun onItemClicked(item: BaseBraleRioItem.BraleRioVideoItem)
        fun onCheckBoxClicked(item: BaseBraleRioItem.BraleRioVideoItem, checked: Boolean)
        fun generateThumbnailUrlForNestBraleRio(item: BaseBraleRioItem.BraleRioVideoItem, position: Int)
    }

    /**
     * The layout resource id serves as the view type: date items map to the date layout, and any
     * other item maps to the video layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BaseBraleRioItem.BraleRioDateItem -> R.layout.video_saved_clip_date_item
            else -> R.layout.video_saved_clip_item_mvp
        }
    }

    /**
     * getItemViewType only returns these two layout ids, so the else branch is reached only if
     * some other view type is passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBraleRioViewHolder {
        return when(viewType) {
            R.layout.video_saved_clip_date_item -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = VideoBraleRioDateItemBinding.inflate(layoutInflater, parent, false)
                BaseBraleRioViewHolder.DateViewHolder(binding)
            }
            R.layout.video_saved_clip_item_mvp -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = VideoBraleRioItemMvpBinding.inflate(layoutInflater, parent, false)
                val viewHolder = BaseBraleRioViewHolder.BraleRioViewHolder(binding, selectedCustomerId, listener, urlBuilder)
                // Listeners are attached once, when the holder is created, rather than on each
                // bind. They must therefore find their item from the holder's position at the
                // moment they fire.
                setUpListeners(viewHolder)
                viewHolder
            }
            else -> {
                throw IllegalArgumentException("Invalid ViewType Provided")
            }
        }
    }


    private fun setUpListeners(holder: BaseBraleRioViewHolder.BraleRioViewHolder) {
        holder.itemView.setOnClickListener {
            getCurrentBraleRioItem(holder)?.let {
                listener.onItemClicked(it)
            }
        }

        // Tapping the holder area flips the checkbox. The listener gets the new state before the
        // box changes: an unchecked box reports true to the listener and only then becomes
        // checked.
        holder.binding.checkboxHolder.setOnClickListener {
            getCurrentBraleRioItem(holder)?.let {
                holder.binding.videoBraleRioCheckbox.apply {
                    listener.onCheckBoxClicked(it, !isChecked)
                    isChecked = !isChecked
                }
            }
        }
    }

    /**
     * Returns the item the holder shows now, or null when the holder has no adapter position, so a
     * click in that state is ignored. The cast holds because only video holders call this, and
     * video holders are created only for video items.
     */
    private fun getCurrentBraleRioItem(holder: BaseBraleRioViewHolder.BraleRioViewHolder): BaseBraleRioItem.BraleRioVideoItem? {
        return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                getItem(holder.bindingAdapterPosition) as BaseBraleRioItem.BraleRioVideoItem
            } else {
                null
            }
    }

    /**
     * Each holder type is paired with the item subtype it was created for; the casts rely on
     * getItemViewType having chosen the holder from that same item.
     */
    override fun onBindViewHolder(holder: BaseBraleRioViewHolder, position: Int) {
        when (holder) {
            is BaseBraleRioViewHolder.DateViewHolder -> {
                holder.bind(getItem(position) as BaseBraleRioItem.BraleRioDateItem)
            }
            is BaseBraleRioViewHolder.BraleRioViewHolder -> {
                holder.bind(getItem(position) as BaseBraleRioItem.BraleRioVideoItem)
            }
        }
    }

    class DiffUtilBraleRio: DiffUtil.ItemCallback<BaseBraleRioItem>() {
        override fun areItemsTheSame(
            oldItem: BaseBraleRioItem,
            newItem: BaseBraleRioItem
        ): Boolean {
            // Row identity depends on the id alone, whatever the subtype.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseBraleRioItem, newItem: BaseBraleRioItem): Boolean {
            // Only the listed fields of video items are compared. Changing just description,
            // protected or donated leaves the row as it was bound.
            return if (oldItem is BaseBraleRioItem.BraleRioVideoItem && newItem is BaseBraleRioItem.BraleRioVideoItem) {
                oldItem.selected == newItem.selected
                        && oldItem.hasPlaceholder == newItem.hasPlaceholder
                        && oldItem.shouldShowImage == newItem.shouldShowImage
                        && oldItem.cameraName == newItem.cameraName
                        && oldItem.time == newItem.time
                        && areImagesTheSame(oldItem, newItem)
            } else {
                // Date items, and any pair of different subtypes, always count as unchanged. A
                // date row that keeps its id is therefore never rebound, even if its formatted
                // date changes.
                true
            }

        }

        private fun areImagesTheSame(oldItem: BaseBraleRioItem.BraleRioVideoItem, newItem: BaseBraleRioItem.BraleRioVideoItem): Boolean {
            // The old item's flag chooses what is compared: isNestBraleRio items compare their
            // bitmap lists, and all others compare thumbnailUrl. Two items with equal bitmap lists
            // but different URLs therefore still match when isNestBraleRio is true.
            return if (oldItem.isNestBraleRio) {
                oldItem.bitmapThumbnails == newItem.bitmapThumbnails
            } else {
                oldItem.thumbnailUrl == newItem.thumbnailUrl
            }
        }
    }
}
