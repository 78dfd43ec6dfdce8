/*
 * Pairs a piece of text with a start position and an end position.
 */
package app.jallenix.wizard

data class InputTextDetails(
    val input: CharSequence,
    val startPos: Int,
    val endPos: Int
)
