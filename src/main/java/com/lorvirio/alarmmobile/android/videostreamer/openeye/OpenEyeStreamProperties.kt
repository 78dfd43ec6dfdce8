/*
 * Holds the settings for one OpenEye stream and adapts them to the StreamProperties contract.
 * Getters expose the stored flags. createDirectEndpoint returns a copy aimed at the direct
 * endpoint, while createVPNEndpoint returns the same instance. toVideoStreamerStream hands the
 * chosen endpoint URL and the stream settings to OpenEyeStreamFactory together with the caller's
 * delegate.
 */
package com.lorvirio.alarmmobile.android.videostreamer.openeye

import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.generated.OpenEyeStreamFactory
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate

import java.util.Date
import java.util.HashMap

/**
 * vpnOrDirectEndpointToUse is what endPointToUse and the stream factory read; directEndpoint is
 * only used to build the direct copy.
 */
data class OpenEyeStreamProperties(
        private val streamIdentifier: Identifier<*>?,
        private val vpnOrDirectEndpointToUse: EndPointUrl,
        private val directEndpoint: EndPointUrl,
        val channel: String,
        val speed: Long,
        val streamDurationSeconds : Long,
        val timestamp: Date,
        val streamName: String,
        val proxyToken: HashMap<String, String>,
        private val directConnectionMayWork: Boolean,
        private val vpnForcedDelay: Int,
        private val shouldPlayLive: Boolean,
        private val supportsDownstreamAudio: Boolean = false,
        private val supportsUpstreamAudio: Boolean = false,
        private val shouldRedistributeSvrFrames: Boolean = false,
        private val shouldRedistributeSdCardFrames: Boolean = false
) : StreamProperties {

    override fun getIdentifier(): Identifier<*>? = streamIdentifier

    override fun getVPNForcedDelay(): Int = vpnForcedDelay

    /**
     * Always true whatever supportsDownstreamAudio holds, so downstream audio starts muted.
     */
    override fun isDownstreamAudioMutedOnStart(): Boolean {
        return true
    }
    override fun supportsFullDuplex(): Boolean {
        // Needs both directions: downstream true with upstream false gives false.
        return supportsDownstreamAudio && supportsUpstreamAudio
    }

    override fun canDirectConnectionWork() = directConnectionMayWork

    override fun endPointToUse() = vpnOrDirectEndpointToUse

    override fun createDirectEndpoint(): StreamProperties {
        // Only the endpoint to use changes, and the copy gets the same proxyToken map instance.
        // Calling createDirectEndpoint again on the copy yields an equal value.
        return OpenEyeStreamProperties(
                streamIdentifier = streamIdentifier,
                vpnOrDirectEndpointToUse = directEndpoint,
                directEndpoint = directEndpoint,
                channel = channel,
                speed = speed,
                streamDurationSeconds = streamDurationSeconds,
                timestamp = timestamp,
                streamName = streamName,
                proxyToken = proxyToken,
                directConnectionMayWork = directConnectionMayWork,
                vpnForcedDelay = vpnForcedDelay,
                shouldPlayLive = shouldPlayLive,
                supportsDownstreamAudio = supportsDownstreamAudio,
                supportsUpstreamAudio = supportsUpstreamAudio,
                shouldRedistributeSvrFrames = shouldRedistributeSvrFrames,
                shouldRedistributeSdCardFrames = shouldRedistributeSdCardFrames
        )
    }
    override fun createVPNEndpoint(): StreamProperties {
        // Returns this instance unchanged, so it keeps whichever endpoint it was built with.
        return this
    }

    override fun supportsDownstreamAudio(): Boolean {
        return supportsDownstreamAudio
    }

    override fun supportsUpstreamAudio(): Boolean {
        return supportsUpstreamAudio
    }

    override fun toVideoStreamerStream(delegate: VideoStreamerStreamDelegate): VideoStreamerStream {
        // Reads endPointToUse().url, so a copy from createDirectEndpoint streams from the direct
        // endpoint. The identifier, direct-connection flag and VPN delay are not passed to the
        // factory.
        return OpenEyeStreamFactory.create(
                endPointToUse().url,
                channel,
                speed,
                streamDurationSeconds,
                timestamp,
                streamName,
                proxyToken,
                delegate,
                shouldPlayLive,
                supportsDownstreamAudio,
                supportsUpstreamAudio,
                shouldRedistributeSvrFrames,
                shouldRedistributeSdCardFrames
        )
    }
}
