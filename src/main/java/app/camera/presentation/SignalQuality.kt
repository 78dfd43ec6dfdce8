package app.camera.presentation

/**
 * Integer codes come from toInt, not ordinal, so reordering is allowed.
 */
enum class SignalQuality {
    NONE,
    GOOD,
    BAD
}

/** The code the server takes for the clip quality feedback (as ClipQualityFeedbackEnum.toInt gives it). */
fun SignalQuality.qualityValue(): Int = when (this) {
    SignalQuality.NONE -> 0
    SignalQuality.GOOD -> 1
    SignalQuality.BAD -> 2
}
