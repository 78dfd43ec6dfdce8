/*
 * Creates, binds and diffs participant rows. Every view holder this adapter creates receives the
 * same drawablesByKey map, so a drawable stored under a key by one holder is seen by the others.
 * Rows match by id and compare by full data-class equality, and partial updates carry a list of
 * CallStatusStyle markers.
 */
package rows

import ambient.voice.flow.CallStatusStyle
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.AmbientCallParticipantCardBinding
import call.ui.CallParticipantViewHolder

class ParticipantRowAdapter: AdapterDelegate<ParticipantRowItem, CallParticipantViewHolder>(ParticipantRowItem::class.java) {
  private val drawablesByKey = mutableMapOf<String, Drawable>()

  override fun createViewHolder(parent: ViewGroup): CallParticipantViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AmbientCallParticipantCardBinding.inflate(inflater, parent, false)
    return CallParticipantViewHolder(binding, drawablesByKey)
  }

  override fun bind(model: ParticipantRowItem, viewHolder: CallParticipantViewHolder) {
    viewHolder.bind(model)
  }

  override fun bindWithPayloads(model: ParticipantRowItem, viewHolder: CallParticipantViewHolder, payloads: List<Any>) {
    // The payloads are copied into a new mutable list before the view holder receives them.
    viewHolder.bind(model, payloads.toMutableList())
  }

  override fun areItemsTheSame(oldItem: ParticipantRowItem, newItem: ParticipantRowItem): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: ParticipantRowItem, newItem: ParticipantRowItem): Boolean {
    return oldItem == newItem
  }

  /**
   * For example, if only callStatus differs the result is [CALL_STATUS], and if both differ it is
   * [CALL_STATUS, CALL_STATUS_COLOR]. If only other fields such as name differ, the list stays
   * empty and null is returned.
   */
  override fun getChangePayload(oldItem: ParticipantRowItem, newItem: ParticipantRowItem): Any? {
    val diffs = mutableListOf<Any>()
    if (oldItem.callStatus != newItem.callStatus) {
      diffs.add(CallStatusStyle.CALL_STATUS)
    }
    if (oldItem.callStatusTextColor != newItem.callStatusTextColor) {
      diffs.add(CallStatusStyle.CALL_STATUS_COLOR)
    }
    return diffs.ifEmpty { null }
  }
}
