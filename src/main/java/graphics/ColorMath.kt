package graphics

/**
 * Colour arithmetic on packed ARGB ints.
 */
object ColorMath {
    /** The colour with its alpha channel replaced by alpha (0-255). */
    fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or ((alpha and 0xFF) shl 24)
}
