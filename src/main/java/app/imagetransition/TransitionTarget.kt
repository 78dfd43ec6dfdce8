package app.imagetransition

import android.graphics.drawable.Drawable
import coil3.target.Target

/**
 * A target that can also provide a [Drawable] to support [Transition]s.
 */
interface TransitionTarget : Target {

    /**
     * Return the [Drawable] currently displayed by the target, or null if none.
     */
    fun getDrawable(): Drawable?
}
