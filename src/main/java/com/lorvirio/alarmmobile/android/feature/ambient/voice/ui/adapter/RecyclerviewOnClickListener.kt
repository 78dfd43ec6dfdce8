package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter

/**
 * Called by the adapter with a participant row's id when that row's call status text is tapped.
 */
interface RecyclerviewOnClickListener {
    fun addParticipant(contactId: String)
}
