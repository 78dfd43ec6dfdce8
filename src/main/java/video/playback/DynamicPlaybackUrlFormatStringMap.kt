/*
 * Pairs a playback option with its placeholder text; valid only when the option is known and the
 * text is non-empty.
 */
package video.playback

data class DynamicPlaybackUrlFormatStringMap(val playbackUrlEnumKey: PlaybackOption = PlaybackOption.UNKNOWN,
                                             val playbackUrlEnumFormatString: String = "") {
    val isValid: Boolean
        get() = playbackUrlEnumKey != PlaybackOption.UNKNOWN && playbackUrlEnumFormatString.isNotEmpty()
}
