/*
 * Exactly two directions; getOppositeDirection depends on that.
 */
package video.playback

enum class SkipDirection {
    REWIND,
    FAST_FORWARD
}
