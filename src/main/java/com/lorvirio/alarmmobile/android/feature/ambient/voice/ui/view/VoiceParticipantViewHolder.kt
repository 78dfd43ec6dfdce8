/*
 * RecyclerView holder keeping a call participant card binding, whose root becomes the item view.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.AmbientCallParticipantCardBinding

class VoiceParticipantViewHolder(val viewBinding: AmbientCallParticipantCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
