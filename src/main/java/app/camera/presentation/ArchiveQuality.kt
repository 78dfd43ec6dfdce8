/*
 * Pairs each archive recording quality level with an integer code, HIGH being 0.
 */
package app.camera.presentation

/**
 * Archive recording quality.
 */
@Suppress("unused")
internal enum class ArchiveQuality(val value: Int) {
    HIGH(0),
    MEDIUM(1),
    LOW(2);

    companion object
}
