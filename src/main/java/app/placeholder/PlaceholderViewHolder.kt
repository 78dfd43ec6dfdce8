/*
 * View holder that keeps only the root view of a RemoveDeviceItemBinding.
 */
package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RemoveDeviceItemBinding

class PlaceholderViewHolder(binding: RemoveDeviceItemBinding) : RecyclerView.ViewHolder(binding.root)
