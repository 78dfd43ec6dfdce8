/*
 * Keeps one media focus request that every WebRTC user shares. init stores the system
 * AudioManager. requestAudioFocus asks for focus only while no request is held, and
 * abandonAudioFocus gives it back once the listener set is empty. The object is its own
 * focus-change callback, so a permanent loss clears the held request and is passed on to each
 * registered listener. Before init, requestAudioFocus returns at once.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the media audio focus that the WebRTC streams and preloaders share. Focus is requested
 * once for all of them and given back when the last listener abandons it; a permanent loss of
 * focus is told to every listener.
 */
object AudioFocusChangeManager : AudioManager.OnAudioFocusChangeListener {

    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    /**
     * A copy-on-write set, so the focus-loss loop can run while other threads add or remove
     * listeners; adding a listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<AudioFocusChangeListener>()

    /**
     * Only the first call stores a manager. It comes from the application context, so no Activity
     * is held.
     */
    @Synchronized
    fun init(context: Context) {
        if (audioManager == null) {
            audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
    }

    fun addListener(listener: AudioFocusChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AudioFocusChangeListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun requestAudioFocus() {
        val manager = audioManager ?: return
        // A request already held is reused. A denied request leaves focusRequest null, so the next
        // call tries again.
        if (focusRequest != null) return
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setOnAudioFocusChangeListener(this)
            .build()
        if (manager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusRequest = request
        }
    }

    @Synchronized
    fun abandonAudioFocus(listener: AudioFocusChangeListener) {
        listeners.remove(listener)
        // Focus is released only when this removal leaves the set empty. While other listeners
        // remain, the focus stays held.
        if (listeners.isEmpty()) {
            focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
            focusRequest = null
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Only a permanent loss is handled here; transient losses are ignored. Clearing
        // focusRequest lets the next requestAudioFocus ask again instead of returning early.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            synchronized(this) { focusRequest = null }
            listeners.forEach { it.onAudioFocusLost() }
        }
    }
}
