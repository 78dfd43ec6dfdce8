/*
 * Wraps a drawable in a one-layer LayerDrawable that draws it turned 180 degrees.
 */
package app.widget2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

open class DrawableRotator {

    fun rotateDrawable(d: Drawable): Drawable {
        return RotatedLayerDrawable(arrayOf(d), d)
    }

    // Draws its layers turned by 180 degrees around the centre of the given drawable.
    private class RotatedLayerDrawable(drawables: Array<Drawable>, private val drawable: Drawable) :
        LayerDrawable(drawables) {
        override fun draw(canvas: Canvas) {
            // Saving first and restoring afterwards keep the rotation inside this draw, so later
            // drawing on the same canvas is not turned.
            canvas.save()
            // The pivot is half of the bounds' width and height; for example, 48 by 24 bounds
            // pivot at (24, 12).
            canvas.rotate(180f, drawable.bounds.width() / 2f, drawable.bounds.height() / 2f)
            super.draw(canvas)
            canvas.restore()
        }
    }

    companion object
}
