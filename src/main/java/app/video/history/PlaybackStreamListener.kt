/*
 * Callbacks through which the playback presenter delivers stream or playback properties, reports a
 * missing stream, and passes on requests.
 */
package app.video.history

import app.security.WebRequest

import video.playback.CameraPlaybackProperties
import video.playback.StreamSource2

interface PlaybackStreamListener {

	fun onStreamProperties(streamProperties: StreamSource2)

	fun onPlaybackProperties(playbackProperties: CameraPlaybackProperties)

	fun onNoStream()

	fun <T : WebRequest<*>> sendRequest(request: T)
}
