/*
 * Enumerates six playback states, from playing through timeout to privacy mode.
 */
package app.ui.doorbell

enum class VideoPlaybackState {
    PLAYING, OFFLINE, LOADING, TIMED_OUT, NOT_DEFINED, PRIVACY_MODE
}
