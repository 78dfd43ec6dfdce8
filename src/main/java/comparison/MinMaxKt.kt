/*
 * Static helpers, callable from Java through @JvmStatic, that fold a first value and any number of
 * extra values into a maximum or minimum.
 */
package comparison

import kotlin.math.max
import kotlin.math.min

open class MinMaxKt : ComparableBase() {

    companion object {

        @JvmStatic
        fun maxOfFloats(a: Float, vararg other: Float): Float {
            var result = a
            // With no extra arguments the loop is skipped and a is returned unchanged; a NaN
            // anywhere makes the result NaN.
            for (value in other) {
                result = max(result, value)
            }
            return result
        }

        @JvmStatic
        fun maxOfInts(a: Int, vararg other: Int): Int {
            var result = a
            for (value in other) {
                result = max(result, value)
            }
            return result
        }

        @JvmStatic
        fun <T: Comparable<T>> maxOfComparable(a: T, b: T): T {
            // On a tie a is returned, because >= holds for equal values.
            return if (a >= b) a else b
        }

        @JvmStatic
        fun minOfFloats(a: Float, vararg other: Float): Float {
            var result = a
            for (value in other) {
                result = min(result, value)
            }
            return result
        }

    }

}
