/*
 * Classifies single characters: isDelimiter accepts $, ^, ` and selected Unicode punctuation and
 * math-symbol categories.
 */
package app.text

private fun isSpecialChar(ch:Char):Boolean{
    return "\$^`".contains(ch)
}

fun isDelimiter(ch: Char): Boolean {

    if (isSpecialChar(ch)){
        return true
    }

    // Bit set of the Character.getType categories treated as delimiters
    val charMask = 1 shl Character.OTHER_PUNCTUATION.toInt() or
            (1 shl Character.DASH_PUNCTUATION.toInt()) or
            (1 shl Character.START_PUNCTUATION.toInt()) or
            (1 shl Character.END_PUNCTUATION.toInt()) or
            (1 shl Character.CONNECTOR_PUNCTUATION.toInt()) or
            (1 shl Character.MATH_SYMBOL.toInt()) or
            (1 shl Character.INITIAL_QUOTE_PUNCTUATION.toInt()) or
            (1 shl Character.FINAL_QUOTE_PUNCTUATION.toInt())

    // Shifts the mask right by the character's category and tests the low bit; '-' is
    // DASH_PUNCTUATION, so the result is true.
    return charMask shr Character.getType(ch) and 1 != 0
}

fun isBlank(ch: Char): Boolean {
    // NUL is tested separately because neither later check counts it as blank.
    return ch == 0.toChar() || Character.isSpaceChar(ch) || ch.isWhitespace()
}
