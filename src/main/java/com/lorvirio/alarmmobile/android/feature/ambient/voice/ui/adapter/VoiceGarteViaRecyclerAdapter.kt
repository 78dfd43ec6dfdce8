/*
 * Shows a mixed list of header and participant rows in a RecyclerView. getItemViewType reports
 * each item's type viewType, and onCreateViewHolder inflates a header or participant binding from
 * it. onBindViewHolder then fills the views according to the item's class and casts the holder to
 * match. updateCallParticipantList replaces the whole list and redraws every row. A tap on a
 * participant's status text is passed to the listener with that row's id.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.AmbientCallParticipantCardBinding
import app.ui.binding2.AmbientVoiceHeaderBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.InitialDrawable
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util.AmbientInitialExtractor
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceHeaderViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceParticipantViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemTypeEnum
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemWeightEnum
import com.bumptech.glide.Glide

class VoiceGarteViaRecyclerAdapter(
    private val listener: RecyclerviewOnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the count is zero until the first update; the list is replaced as a whole,
     * never changed in place.
     */
    private var rowItemList = emptyList<CallScreenRowItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only HEADER's view type selects the header layout, and every other value gets the
        // participant layout.
        return if (viewType == CallScreenRowItemTypeEnum.HEADER.viewType) {
            val binding = AmbientVoiceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoiceHeaderViewHolder(
                binding
            )
        } else {
            val binding = AmbientCallParticipantCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoiceParticipantViewHolder(
                binding
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = rowItemList[position]) {
            is HeaderRowItem -> {
                // This cast depends on the item's type being HEADER, so that onCreateViewHolder
                // built a header holder for this position.
                val viewHolder = (holder as VoiceHeaderViewHolder)
                // Visibility is set in both branches because holders are recycled, and a reused
                // view would otherwise keep the previous row's underline state.
                if (item.weight == CallScreenRowItemWeightEnum.IN_CALL_HEADER) {
                    viewHolder.viewBinding.voiceHeaderUnderline.visibility = View.GONE
                } else {
                    viewHolder.viewBinding.voiceHeaderUnderline.visibility = View.VISIBLE
                }
                viewHolder.viewBinding.headerRow.text = holder.itemView.context.getString(item.stringRes)
            }
            is ParticipantRowItem -> {
                (holder as VoiceParticipantViewHolder).viewBinding.let { viewBinding ->
                    viewBinding.contactName.text = item.name
                    // callStatus holds a string resource id, not display text.
                    viewBinding.callStatus.text = holder.itemView.context.getString(item.callStatus)

                    // The initials built from the name serve as the avatar when there is no photo,
                    // and as the placeholder while a photo loads.
                    val initialModel = AmbientInitialExtractor().geInitialModel(item.name)
                    val initialDrawable = InitialDrawable(
                        holder.itemView.context,
                        initialModel.initial,
                        R.dimen.ambient_voice_call_participant_avatar
                    )

                    if (item.photoUrl.isEmpty()) {
                        // Clearing cancels any Glide load still pending on this recycled image
                        // view, which could otherwise replace the initials with another row's
                        // photo.
                        Glide.with(holder.itemView.context).clear(viewBinding.contactImage)
                        viewBinding.contactImage.setImageDrawable(initialDrawable)
                    } else {
                        Glide.with(holder.itemView.context)
                            .load(item.photoUrl)
                            .placeholder(initialDrawable)
                            .into(viewBinding.contactImage)
                    }

                    // callStatusTextColor is a color resource id, resolved here against the
                    // current theme context.
                    viewBinding.callStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, item.callStatusTextColor))

                    // The click listener is set again on every bind, so the captured id always
                    // belongs to the row currently shown.
                    viewBinding.callStatus.setOnClickListener {
                        listener.addParticipant(item.id)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return rowItemList[position].type.viewType
    }

    override fun getItemCount(): Int {
        return rowItemList.size
    }

    /**
     * The caller's list is stored by reference, not copied.
     */
    fun updateCallParticipantList(garteVia: List<CallScreenRowItem>) {
        this.rowItemList = garteVia
        // Tells the RecyclerView that every row may have changed, so all visible rows are rebound
        // without item animations.
        this.notifyDataSetChanged()
    }
}
