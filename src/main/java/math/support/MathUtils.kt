/*
 * Exposes the rounding, sign and clamping extensions as static methods that Java code can call.
 */
package math.support

/**
 * Math util class.
 */
class MathUtils private constructor() : BaseMath() {

    companion object {
        @JvmStatic
        fun roundToInt(value: Double): Int = value.roundToInt()

        /**
         * Widens the Float to Double before rounding, whereas roundFloatToInt rounds the Float
         * itself with Math.round.
         */
        @JvmStatic
        fun roundToInt(value: Float): Int = value.toDouble().roundToInt()

        @JvmStatic
        fun roundFloatToInt(value: Float): Int = value.roundFloatToInt()

        @JvmStatic
        fun round(value: Double): Long = value.roundToLong()

        @JvmStatic
        fun signInt(value: Int): Int = value.signInt()

        /**
         * coerceIn throws IllegalArgumentException when min is greater than max.
         */
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    }
}
