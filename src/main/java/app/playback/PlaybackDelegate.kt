package app.playback

import app.security.WebRequest
import video.playback.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource

/**
 * PlaybackSessionManager calls clearPlayback before both startRequest and startLive.
 */
interface PlaybackDelegate {
    fun <T : WebRequest<*>> startRequest(request: T)
    fun startLive()
    fun clearPlayback()
    fun setStreamProperties(streamProperties: StreamSource)
    fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties)
}
