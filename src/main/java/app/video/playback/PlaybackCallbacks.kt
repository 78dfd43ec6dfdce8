/*
 * Defines the callbacks a playback screen receives. They cover stream, playback and interval
 * setters, playing-time updates, and signals for ready, stopped, refresh and device selection.
 */
package app.video.playback

import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2

interface PlaybackCallbacks {
    /**
     * Artificial gaps and recording intervals are both passed as ContinuousRecordingEvent lists.
     */
    fun setArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>)
    fun setStreamProperties(streamProperties: StreamSource2)
    fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties)
    fun onPlaybackStopped()
    fun onVideoDeviceSelected(videoDeviceId: Int)
    fun onRefresh()
    fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>)
    fun onPlayingTimeChanged(currentPlayingTime: Long)
    fun setSelectedDateTime(selectedDateTime: Long)
    fun setCurrentPlayingTime(currentPlayingTime: Long)
    fun onPlaybackReady()
}
