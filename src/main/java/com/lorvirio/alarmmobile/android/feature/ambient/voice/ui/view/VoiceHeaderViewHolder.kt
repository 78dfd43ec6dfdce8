/*
 * RecyclerView holder keeping the voice header binding, whose root becomes the item view.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.AmbientVoiceHeaderBinding

class VoiceHeaderViewHolder(val viewBinding: AmbientVoiceHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root)
