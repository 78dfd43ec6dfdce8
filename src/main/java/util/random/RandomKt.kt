package util.random

// Upper [bitCount] bits of this value; the mask yields 0 when bitCount is 0.
fun Int.takeUpperBits(bitCount: Int): Int =
        (this ushr (32 - bitCount)) and (-bitCount).shr(31)

fun rangeEmptyMessage(from: Any, until: Any): String =
        "Random range is empty: [$from, $until)."

/**
 * Throws IllegalArgumentException with the range in the message when until <= from.
 */
fun checkRange(from: Int, until: Int) {
    require(until > from) {
        rangeEmptyMessage(from, until)
    }
}

/**
 * Index of the highest set bit: 8 gives 3, 0 gives -1.
 */
fun floorLog2(value: Int): Int = 31 - value.countLeadingZeroBits()
