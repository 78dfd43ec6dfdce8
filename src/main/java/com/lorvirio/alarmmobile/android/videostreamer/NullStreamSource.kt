/*
 * Provides a StreamSource that reports itself as null and inert: its queries return false, zero,
 * null or NONE, and its commands do nothing. Because the class is open, a subclass can override
 * single members while keeping the inert defaults for the rest. handOffStream is the one member
 * with an effect, logging a warning, so that a hand-off to this source shows up in the log.
 */
package com.lorvirio.alarmmobile.android.videostreamer

import android.view.Surface
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate
import java.util.Date

/**
 * Null implementation of StreamSource.
 * All methods in this class are either no-ops or return default values.
 */
open class NullStreamSource : StreamSource {
    /**
     * Each call builds a new Identifier from the class's simple name and an empty string; the
     * return type allows null, but this never returns it.
     */
    override fun getIdentifier(): Identifier<*>? =
        Identifier<String>(NullStreamSource::class.java.simpleName, "")
    override fun getStreamType(): StreamEndpointEnum =
        StreamEndpointEnum.NONE

    /**
     * Callers can test this instead of checking the type to detect the placeholder source.
     */
    override fun isNull(): Boolean {
        return true
    }

    override fun isBeingHandedOff(): Boolean {
        return false
    }

    /**
     * The flag is not stored, so isBeingHandedOff stays false after any call here.
     */
    override fun setIsBeingHandedOff(isBeingHandedOff: Boolean) {
    }

    override fun isStreamingDuringHandoff(): Boolean {
        return false
    }

    /**
     * With no direct or VPN endpoint, canDirectConnectionWork returning false and endPointToUse
     * returning null stay consistent with these.
     */
    override fun createDirectEndpoint(): StreamProperties? {
        return null
    }

    override fun createVPNEndpoint(): StreamProperties? {
        return null
    }

    override fun canDirectConnectionWork(): Boolean {
        return false
    }

    override fun endPointToUse(): EndPointUrl? {
        return null
    }

    override fun getVPNForcedDelay(): Int {
        return 0
    }

    override fun handOffStream(streamListener: StreamListener, streamAdapter: StreamAdapter, pushToTalkListener: PushToTalkListener?) {
        AlarmVideoLogger.w("handOffStream was called in NullStreamSource")
    }

    /**
     * Listeners and adapters are neither stored nor released, so this source never sends any
     * callback.
     */
    override fun setStreamListener(streamListener: StreamListener?) {
    }

    override fun setStreamAdapter(streamAdapter: StreamAdapter?) {
    }

    override fun unbindListeners(streamAdapter: StreamAdapter?) {
    }

    override fun unbindListeners(streamAdapter: StreamAdapter?, streamListener: StreamListener?) {
    }

    override fun play() {
    }

    override fun record() {
    }

    override fun playBack() {
    }

    override fun stop() {
    }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * The surface is not kept, so nothing is ever drawn to it.
     */
    override fun setOutputSurface(surface: Surface?) {
    }

    override fun setMicrophoneEnabled(enabled: Boolean) {
    }

    override fun isStreaming(): Boolean {
        return false
    }

    override fun setMicrophoneVolume(volume: Float) {
    }

    override fun setStartTime(startTime: Date?) {
    }

    override fun setSpeakerEnabled(enabled: Boolean) {
    }

    override fun isSpeakerEnabled(): Boolean {
        return false
    }

    override fun isMicrophoneEnabled(): Boolean {
        return false
    }

    override fun supportsUpstreamAudio(): Boolean {
        return false
    }

    override fun supportsDownstreamAudio(): Boolean {
        return false
    }

    override fun supportsFullDuplex(): Boolean {
        return false
    }

    override fun isDownstreamAudioMutedOnStart(): Boolean {
        return false
    }

    override fun pauseAudioPipelines() {
    }

    override fun resumeAudioPipelines() {
    }

    override fun hasFullDuplexStarted(): Boolean {
        return false
    }

    override fun setPushToTalkListener(pushToTalkListener: PushToTalkListener?) {
    }

    override fun setPlaybackRate(rate: Float, startTime: Long) {
    }

    override fun setMainThreadHandler(mainThreadHandler: MainThreadHandler) {
    }

    /**
     * No VideoStreamerStream is built; callers must handle the null result.
     */
    override fun toVideoStreamerStream(videoStreamerStreamDelegate: VideoStreamerStreamDelegate): VideoStreamerStream? {
        return null
    }
}
