package comparison

/**
 * Root of the comparison helpers (ComparisonUtils, MinMaxBase, MinMaxKt). Java callers reach its
 * static [compare] through ComparisonUtils; Kotlin callers use the standard library's compareValues.
 */
open class ComparableBase {

    companion object {

        /** Negative, zero or positive as [a] is less than, equal to or greater than [b]. */
        @JvmStatic
        fun compare(a: Long, b: Long): Int = a.compareTo(b)
    }
}
