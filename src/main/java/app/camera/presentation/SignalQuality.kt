package app.camera.presentation

/**
 * Integer codes come from toInt, not ordinal, so reordering is allowed.
 */
enum class SignalQuality {
    NONE,
    GOOD,
    BAD
}
