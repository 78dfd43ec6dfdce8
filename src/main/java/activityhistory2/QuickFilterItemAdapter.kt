/*
 * Adapter delegate that shows IconTextModel items by inflating a quick filter switch layout into
 * an IconTextViewHolder, identifying items by id.
 */
package activityhistory2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.QuickFilterSwitchItemBinding

class QuickFilterItemAdapter : AdapterDelegate<IconTextModel, IconTextViewHolder>(
  IconTextModel::class.java
) {
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = QuickFilterSwitchItemBinding.inflate(inflater, parent, false)
    return IconTextViewHolder(binding)
  }

  override fun areContentsTheSame(oldItem: IconTextModel, newItem: IconTextModel): Boolean {
    // Compares with equals, so what counts as a change depends on IconTextModel's equality.
    return oldItem == newItem
  }

  override fun areItemsTheSame(oldItem: IconTextModel, newItem: IconTextModel): Boolean {
    // Items with the same id are treated as one item, even when their other fields differ.
    return oldItem.id == newItem.id
  }

  override fun bind(model: IconTextModel, viewHolder: IconTextViewHolder) {
    return viewHolder.bind(model)
  }
}
