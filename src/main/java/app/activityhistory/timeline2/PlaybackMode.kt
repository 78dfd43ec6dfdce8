/*
 * Three playback states, each paired with an integer code that is private to the enum.
 */
package app.activityhistory.timeline2

enum class PlaybackMode(private val code: Int) {
    NONE(0),
    INLINE_PLAYBACK(1),
    VIEW_FULLSCREEN(2);
}
