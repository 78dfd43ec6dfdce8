package math.support

/**
 * A reading as a whole number that is never negative: rounded as [roundToInt] does, a negative
 * value becomes 0.
 */
fun clampNonNegative(value: Double): Int = value.roundToInt().coerceAtLeast(0)
