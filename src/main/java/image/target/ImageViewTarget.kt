/*
 * Binds ImageTarget to an ImageView, getting and setting the drawable directly on the view.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

public open class ImageViewTarget(
    /** The attached view. */
    public override val view: ImageView
) : ImageTarget<ImageView>() {
    override val drawable2: Drawable?
        get() = view.getDrawable()

    override fun setDrawable(value: Drawable?) {
        view.setImageDrawable(value)
    }

    /**
     * Equality and hash use only the view, so two targets over one ImageView are equal.
     */
    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        if (view != other.view) return false
        return true
    }

    override fun toString(): String {
        return "ImageViewTarget(view=${view})"
    }
}
