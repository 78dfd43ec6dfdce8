/*
 * Creates and binds voice contact rows from VoiceContactResult. The ParticipantSelectListener is
 * passed on each bind rather than at creation, and all view holders share one drawablesByKey map.
 * Rows match by participantId and compare by full equality.
 */
package rows

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.AmbientCallParticipantCardBinding
import call.ui.AmbientVoiceViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactResult

/**
 * Adapter for provided lists of VoiceContactResults.
 *
 * The [listener] is handed to every bound [AmbientVoiceViewHolder].
 */
class VoiceContactRowAdapter(private val listener: ParticipantSelectListener) :
  AdapterDelegate<VoiceContactResult, AmbientVoiceViewHolder>(VoiceContactResult::class.java) {
  /**
   * This is one map per adapter instance, shared by every holder the adapter creates.
   */
  private val drawablesByKey = mutableMapOf<String, Drawable>()

  override fun createViewHolder(parent: ViewGroup): AmbientVoiceViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AmbientCallParticipantCardBinding.inflate(inflater, parent, false)
    return AmbientVoiceViewHolder(binding, drawablesByKey)
  }

  override fun bind(model: VoiceContactResult, viewHolder: AmbientVoiceViewHolder) {
    // Because the listener travels with each bind call, a recycled holder receives it again
    // whenever it is rebound.
    viewHolder.bind(model, listener)
  }

  override fun areItemsTheSame(oldItem: VoiceContactResult, newItem: VoiceContactResult): Boolean {
    return oldItem.participantId == newItem.participantId
  }

  override fun areContentsTheSame(oldItem: VoiceContactResult, newItem: VoiceContactResult): Boolean {
    return oldItem == newItem
  }
}
