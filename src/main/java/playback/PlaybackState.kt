/*
 * PlaybackTimer's states: progress over recorded time, over gaps, paused, or stopped.
 */
package playback

enum class PlaybackState {
    INVALID_TIME_PROGRESS,
    VALID_TIME_PROGRESS,
    PAUSED,
    STOPPED,
}
