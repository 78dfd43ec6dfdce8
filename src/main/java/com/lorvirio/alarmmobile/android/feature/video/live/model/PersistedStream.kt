package com.lorvirio.alarmmobile.android.feature.video.live.model

/**
 * A stream that a closing screen left running for the next one: its player and the aspect ratio
 * of its video (null while none was reported). The next screen takes it back from the stream
 * registry and re-initialises the player instead of starting a new stream.
 */
data class PersistedStream(
    val persistentStreamPlayer: PersistentStreamPlayer,
    val aspectRatio: Float?,
)
