/*
 * Three orientation choices: portrait only, landscape only, or all.
 */
package scrubber

enum class OrientationMode {
    PORTRAIT,
    LANDSCAPE,
    ALL
}
