package app.baa.listitem

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.VideoSettingsSignalStrengthHistoryInfoItemBinding

/**
 *
 * A view holder for an item within a Baa list
 *
 */
class BaaListItemViewHolder(binding: VideoSettingsSignalStrengthHistoryInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root)
