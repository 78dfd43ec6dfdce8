/*
 * Callbacks through which a playback session passes web requests, live starts, playback clearing
 * and newly loaded stream or playback properties to its owner.
 */
package app.playback

import app.security.WebRequest
import video.playback.CameraPlaybackProperties
import video.playback.StreamSource2

interface PlaybackDelegate {
    fun <T : WebRequest<*>> startRequest(request: T)
    fun startLive()
    fun clearPlayback()
    fun setStreamProperties(streamProperties: StreamSource2)
    fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties)
}
