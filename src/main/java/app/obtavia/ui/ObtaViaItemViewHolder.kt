/*
 * Holder that wraps the inflated binding's root. The binding itself is not kept as a field.
 */
package app.obtavia.ui

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.VideoSettingsDeviceStatusHistoryInfoItemBinding

class ObtaViaItemViewHolder internal constructor(binding: VideoSettingsDeviceStatusHistoryInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root)
