/*
 * Creates, binds and diffs permission toggle rows. The click listener given to the constructor is
 * handed to each view holder when it is created, so all rows share it. Rows match by
 * voicePermissionType and compare by isChecked and isVisible. Partial updates carry
 * VisibilityState markers for whichever flags changed.
 */
package rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.AmbientSettingsRowBinding
import call.ui.PermissionViewHolder
import ambient.voice.flow.VisibilityState

class PermissionRowAdapter(private val permissionRowClickListener: PermissionRowClickListener) :
  AdapterDelegate<VoicePermissionRowItem, PermissionViewHolder>(VoicePermissionRowItem::class.java) {

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AmbientSettingsRowBinding.inflate(inflater, parent, false)
    return PermissionViewHolder(binding, permissionRowClickListener)
  }

  override fun bind(model: VoicePermissionRowItem, viewHolder: PermissionViewHolder) {
    viewHolder.bind(model)
  }

  override fun bindWithPayloads(
    model: VoicePermissionRowItem,
    viewHolder: PermissionViewHolder,
    payloads: List<Any>
  ) {
    // The payloads are copied into a new mutable list for the view holder.
    viewHolder.bind(model, payloads.toMutableList())
  }

  override fun areItemsTheSame(oldItem: VoicePermissionRowItem, newItem: VoicePermissionRowItem): Boolean {
    return oldItem.voicePermissionType == newItem.voicePermissionType
  }

  override fun areContentsTheSame(oldItem: VoicePermissionRowItem, newItem: VoicePermissionRowItem): Boolean {
    return oldItem.isChecked == newItem.isChecked && oldItem.isVisible == newItem.isVisible
  }

  /**
   * Visibility is checked first, so a row whose two flags both flip yields [IS_VISIBLE,
   * IS_CHECKED]. A row where neither flag changed returns null.
   */
  override fun getChangePayload(oldItem: VoicePermissionRowItem, newItem: VoicePermissionRowItem): Any? {
    val diffs = mutableListOf<Any>()
    if (oldItem.isVisible != newItem.isVisible) {
      diffs.add(VisibilityState.IS_VISIBLE)
    }
    if (oldItem.isChecked != newItem.isChecked) {
      diffs.add(VisibilityState.IS_CHECKED)
    }
    return diffs.ifEmpty { null }
  }
}
