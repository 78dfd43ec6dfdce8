/*
 * Routes WebRTC stream audio to Bluetooth SCO or the loud speaker, holds audio focus while the
 * stream runs, and passes route volume changes to the stream source as a normalized remote volume.
 * initAudio registers the media router callback, subscribes this object to the focus manager,
 * requests focus, then sets the output. clear undoes that work by abandoning focus, restoring the
 * output, unregistering the callback and dropping the source reference. When a wired or other
 * external device is in use, neither output method touches the speaker or SCO.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import android.content.Context
import android.media.AudioManager
import android.media.MediaRouter
import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

/**
 * Manages the audio output for the WebRTC stream source.
 */
class WebRTCStreamAudioManager(
    private val context: Context,
    private var webRTCStreamSource: WebRTCStreamSource?) :
    AudioFocusChangeListener {

    // -- internal properties --------------------------------------------------------------------
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Refers to AudioFocusChangeManager itself rather than constructing one, so every instance of
     * this class uses the same focus manager.
     */
    private val mediaRouter = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
    private val audioFocusChangeManager = AudioFocusChangeManager
    /**
     * Built once, with the source passed to the constructor. initAudio registers this same
     * instance and clear removes it.
     */
    private val mediaRouterCallback =
        MediaRouterCallback(
            audioManager,
            webRTCStreamSource)

    /**
     * Returns the instance that initAudio registers with the media router.
     */
    fun getMediaRouterCallback(): MediaRouterCallback {
        return mediaRouterCallback
    }

    fun clear() {
        // Focus is given up before the output is restored, so the stream no longer holds focus
        // while routing goes back to normal.
        audioFocusChangeManager.abandonAudioFocus(this)
        resetDownstreamAudioOutput()
        mediaRouter.removeCallback(mediaRouterCallback)
        webRTCStreamSource = null
    }

    fun initAudio() {
        // Unfiltered events deliver route volume changes for user routes even when a route is not
        // the selected one.
        mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_USER,
            mediaRouterCallback,
            MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)

        audioFocusChangeManager.init(context)

        // The listener is added before focus is requested, so a focus loss reported right after
        // the request still reaches onAudioFocusLost.
        audioFocusChangeManager.addListener(this)
        audioFocusChangeManager.requestAudioFocus()
        setDownstreamAudioOutput()
    }

    override fun onAudioFocusLost() {
        AlarmVideoLogger.d("[WebRTC] Lost audio focus for stream audio manager")
        // Gives up focus for this object only; audio routing is left as it is until clear runs.
        audioFocusChangeManager.abandonAudioFocus(this)
    }

    fun resetDownstreamAudioOutput() {
        // The mode is reset on every branch, including the external-device case where the speaker
        // and SCO are left unchanged.
        audioManager.mode = AudioManager.MODE_NORMAL

        // Bluetooth audio
        if (audioManager.isBluetoothScoAvailableOffCall && audioManager.isUsingBluetoothAudio()) {
            AlarmVideoLogger.d("[WebRTC] Disabling Bluetooth Sco")
            audioManager.disableBluetoothSco()
        } else if (!audioManager.isUsingExternalAudioDevice()) { // External device audio (headphones, wired headset, etc.)
            // Loud speaker
            AlarmVideoLogger.d("[WebRTC] Disabling loud speaker")
            audioManager.disableLoudSpeaker()
        }
    }

    fun setDownstreamAudioOutput() {
        // Bluetooth audio
        if (audioManager.isBluetoothScoAvailableOffCall && audioManager.isUsingBluetoothAudio()) {
            AlarmVideoLogger.d("[WebRTC] Enabling Bluetooth Sco")
            audioManager.enableBluetoothSco()
            // SCO audio is set to communication mode after SCO is enabled. The speaker branch
            // below uses normal mode instead.
            audioManager.mode =
                AudioManager.MODE_IN_COMMUNICATION
        } else if (!audioManager.isUsingExternalAudioDevice()) { // External device audio (headphones, wired headset, etc.)
            // Loud speaker
            AlarmVideoLogger.d("[WebRTC] Enabling loud speaker")
            audioManager.enableLoudSpeaker()
            audioManager.mode = AudioManager.MODE_NORMAL
        }
    }

    /**
     * Callback for audio routing changes. The remote stream volume is adjusted when the route volume changes.
     */
    class MediaRouterCallback(
        audioManager: AudioManager,
        private val webRTCStreamSource: WebRTCStreamSource?
    ) :
        MediaRouter.Callback() {
        /**
         * Read once, when the callback is created, from the music stream's scale.
         */
        private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        override fun onRouteVolumeChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
            // Skipping a zero maximum avoids passing an infinite or NaN volume to the stream.
            if (maxVolume > 0) {
                // Converts the route volume into a fraction of the maximum. For example, a volume
                // of 7 with a maximum of 15 gives 7.0 / 15, about 0.467.
                webRTCStreamSource?.setRemoteVolume(info.volume.toDouble() / maxVolume)
                AlarmVideoLogger.d("[WebRTC] Volume changed - setting volume to: ${info.volume} out of $maxVolume")
            }
        }

        /**
         * These empty bodies fill in MediaRouter.Callback's abstract members; grouping, selection,
         * add and remove events are ignored.
         */
        override fun onRouteGrouped(
            router: MediaRouter,
            info: MediaRouter.RouteInfo,
            group: MediaRouter.RouteGroup,
            index: Int
        ) {
        }

        override fun onRouteUnselected(router: MediaRouter, type: Int, info: MediaRouter.RouteInfo) {
        }

        override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
        }

        override fun onRouteUngrouped(
            router: MediaRouter?,
            info: MediaRouter.RouteInfo?,
            group: MediaRouter.RouteGroup?
        ) {
        }

        override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {
        }

        override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {
        }

        override fun onRouteSelected(router: MediaRouter, type: Int, info: MediaRouter.RouteInfo) {
        }
    }
}
