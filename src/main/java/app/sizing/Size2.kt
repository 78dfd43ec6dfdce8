package app.sizing

class Size2(
    /** The width in pixels (px).
     * This value can be [Dimension.Undefined]. */

    val width: Dimension,
    val height: Dimension
) {
    /**
     * Value equality over both axes, so any Size2 built from two Undefined values equals ORIGINAL.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "Size(width=$width, height=$height)"
    }

    companion object {

        /** A [Size2] with both dimensions undefined, representing the original size. */
        @JvmField
        val ORIGINAL = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
