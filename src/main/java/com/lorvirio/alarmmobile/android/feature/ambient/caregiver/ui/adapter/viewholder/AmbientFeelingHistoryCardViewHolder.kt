package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

/**
 * Base holder of the feeling history cards: each card, with a report or without, shows its date.
 */
abstract class AmbientFeelingHistoryCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val feelingStatusDate: AlarmTextView
}
