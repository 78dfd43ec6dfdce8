package app.sizing

import androidx.annotation.Px

sealed class Dimension {
    /** A dimension based in pixels. */

    data class Pixels(@JvmField @Px val px: Int) : Dimension() {

        init {
            // Zero and negative values are rejected; use Undefined for an axis with no pixel
            // value.
            require(px > 0) { "px must be > 0." }

        }

        override fun toString () = px.toString()
    }

    /** A dimension without a pixel value. */

    object Undefined : Dimension () {
        override fun toString () = "Dimension.Undefined"
    }
}
