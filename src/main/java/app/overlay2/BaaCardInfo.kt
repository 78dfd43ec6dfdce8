/*
 * Pairs an optional overlay state with an optional timestamp string.
 */
package app.overlay2

data class BaaCardInfo(
    val overlay: OverlayState?,
    val timestamp: String?,
)
