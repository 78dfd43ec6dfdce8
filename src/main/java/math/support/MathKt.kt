/*
 * Provides extension helpers for sign, base-2 logarithm and rounding; every rounding helper throws
 * IllegalArgumentException for NaN.
 */
package math.support

@Suppress("NOTHING_TO_INLINE")
inline fun Int.signInt(): Int {
    return Integer.signum(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun Long.signLong(): Int {
    return java.lang.Long.signum(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun log2(x: Double): Double = Math.log(x) / MathConstants.LN_2

/**
 * Values outside the Int range are clamped first, so 3.0e9 gives Int.MAX_VALUE. Otherwise
 * Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Double.roundToInt(): Int = when {
    isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    this > Int.MAX_VALUE -> Int.MAX_VALUE
    this < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> Math.round(this).toInt()
}

@Suppress("NOTHING_TO_INLINE")
inline fun Float.roundFloatToInt(): Int = when {
    isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    else -> Math.round(this)
}

fun Double.roundToLong(): Long = when {
    isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    else -> Math.round(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun Float.roundFloatToLong(): Long = toDouble().roundToLong()
