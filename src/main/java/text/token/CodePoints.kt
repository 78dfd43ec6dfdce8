/*
 * Surrogate-aware helpers, in the manner of the java.lang.Character code point methods, that work
 * on any CharSequence. They read the code point at or before an index, step an index by a number
 * of code points, and join a surrogate pair. Unpaired surrogates count as single code points.
 */
package text.token

object CodePoints {
    /**
     * Returns 2 for values from U+10000 upward and 1 otherwise. It does not check that the value
     * is a valid code point.
     */
    fun charCount(codePoint: Int): Int =
        if (codePoint >= Character.MIN_SUPPLEMENTARY_CODE_POINT) 2 else 1

    /**
     * A high surrogate is paired only when a low surrogate directly follows. At the last index, or
     * before a non-low char, the high surrogate's own value is returned.
     */
    fun codePointAt(seq: CharSequence, index: Int): Int {
        val high = seq[index]
        if (Character.isHighSurrogate(high)) {
            val next = index + 1
            if (next < seq.length) {
                val low = seq[next]
                if (Character.isLowSurrogate(low)) {
                    return toCodePoint(high, low)
                }
            }
        }
        return high.code
    }

    /**
     * Reads backward from index - 1. It pairs only when a high surrogate exists just before the
     * low one, so a low surrogate at position 0 is returned alone.
     */
    fun codePointBefore(seq: CharSequence, index: Int): Int {
        val previous = index - 1
        val low = seq[previous]
        if (Character.isLowSurrogate(low) && previous > 0) {
            val high = seq[previous - 1]
            if (Character.isHighSurrogate(high)) {
                return toCodePoint(high, low)
            }
        }
        return low.code
    }

    /**
     * Moves start by the given number of code points, counting each valid pair as one. Example:
     * for a, then a pair, then b (length 4), start 0 and offset 2 go 0 to 1 to 3 and return 3. If
     * the sequence runs out before the count is met, it throws IndexOutOfBoundsException.
     */
    fun offsetByCodePoints(seq: CharSequence, start: Int, codePointOffset: Int): Int {
        if (start < 0 || start > seq.length) {
            throw IndexOutOfBoundsException()
        }
        var index = start
        var remaining = codePointOffset
        val end = seq.length
        if (remaining >= 0) {
            var count = 0
            while (index < end && count < remaining) {
                val high = seq[index]
                val next = index + 1
                index = if (
                    Character.isHighSurrogate(high) && next < end && Character.isLowSurrogate(seq[next])
                ) {
                    index + 2
                } else {
                    next
                }
                count++
            }
            if (count < remaining) {
                throw IndexOutOfBoundsException()
            }
            return index
        }
        // For a negative offset, each step moves back over one char, or over two when a low
        // surrogate is preceded by a high one.
        while (index > 0 && remaining < 0) {
            val previous = index - 1
            val low = seq[previous]
            index = if (
                Character.isLowSurrogate(low) && previous > 0 && Character.isHighSurrogate(seq[previous - 1])
            ) {
                previous - 1
            } else {
                previous
            }
            remaining++
        }
        if (remaining < 0) {
            throw IndexOutOfBoundsException()
        }
        return index
    }

    // 56613888 = (0xD800 shl 10) + 0xDC00 - 0x10000, the surrogate pair bias.
    fun toCodePoint(high: Char, low: Char): Int =
        (high.code shl 10) + low.code - 56613888
}
