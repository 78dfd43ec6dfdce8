/*
 * Creates and binds header rows. Each view holder gets an inflated AmbientVoiceHeaderBinding, and
 * binding hands the HeaderRowItem straight to it. Rows match by id and compare by stringRes alone.
 */
package rows

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.AmbientVoiceHeaderBinding
import call.ui.CallHeaderViewHolder

/**
 * Adapter for HeaderRowItem: Creates and Binds the headers for use in corresponding RecyclerViews, in conjunction with
 * [CallHeaderViewHolder]
 *
 * **/
class HeaderRowAdapter : AdapterDelegate<HeaderRowItem, CallHeaderViewHolder>(HeaderRowItem::class.java) {
  override fun createViewHolder(parent: ViewGroup): CallHeaderViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AmbientVoiceHeaderBinding.inflate(inflater, parent, false)
    return CallHeaderViewHolder(binding)
  }

  override fun bind(model: HeaderRowItem, viewHolder: CallHeaderViewHolder) {
    viewHolder.bind(model)
  }

  override fun areItemsTheSame(oldItem: HeaderRowItem, newItem: HeaderRowItem): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: HeaderRowItem, newItem: HeaderRowItem): Boolean {
    // Only stringRes decides content equality, so an item whose name or weight changes while
    // stringRes stays the same counts as unchanged.
    return oldItem.stringRes == newItem.stringRes
  }
}
