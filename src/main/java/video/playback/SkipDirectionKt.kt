package video.playback

/**
 * With two entries, the first non-matching entry is the other one.
 */
fun SkipDirection.getOppositeDirection(): SkipDirection {
    return SkipDirection.entries.first { it != this }
}
