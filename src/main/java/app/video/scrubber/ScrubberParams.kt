package app.video.scrubber

/**
 * Mutable parameters describing the current state of the scrubber.
 */
data class ScrubberParams(
    var totalTimeSeconds: Int = 0,
    var currentPercentPos: Float = 0f,
    var isLoading: Boolean = true,
    var scrollFactor: Float = 0f,
    var scaleFactor: Float = 1.0f,
    var startTimeSeconds: Long = 0,
    var hapticFeedbackEnabled: Boolean = true,
    var isTouching: Boolean = false
)
