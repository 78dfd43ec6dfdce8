/*
 * Concrete ViewSizeResolver holding a view and a padding flag; size comes from the interface
 * default, and equality compares both fields.
 */
package app.sizing

import android.view.View

class RealViewSizeResolver<T : View>(
        override val view: T,
        override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override fun equals (other: Any?) =
            this === other || other is RealViewSizeResolver<*> && view == other.view && subtractPadding == other.subtractPadding

    override fun hashCode () = 31 * view.hashCode() + subtractPadding.hashCode()
}
