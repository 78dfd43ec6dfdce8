/*
 * Converts a SignalQuality to its integer code: NONE 0, GOOD 1, BAD 2.
 */
package app.camera.presentation

internal fun SignalQuality.toInt(): Int {
    return when (this) {
        SignalQuality.NONE -> 0
        SignalQuality.GOOD -> 1
        SignalQuality.BAD -> 2
    }
}
