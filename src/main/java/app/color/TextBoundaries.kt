/*
 * Extension on BreakIterator that returns the first boundary after currentIndex - 1, or -1 when
 * the index is outside the text or the lookup throws.
 */
package app.color

import java.text.BreakIterator

fun BreakIterator.followingBoundary(currentIndex: Int): Int {
    return try {
        val text = this.text
        val endPos = text.endIndex
        if (currentIndex < 0 || currentIndex > endPos) {
            -1
        } else {
            following((currentIndex - 1).coerceIn(0, endPos))
        }
    } catch (_: Exception) {
        -1
    }
}
