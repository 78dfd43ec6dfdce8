/*
 * Pairs each live stream quality level with an integer code, HIGH being 0.
 */
package app.camera.presentation

/**
 * Live stream quality.
 */
@Suppress("unused")
internal enum class LiveQuality(val value: Int) {
    HIGH(0),
    MEDIUM(1),
    LOW(2);

    companion object
}
