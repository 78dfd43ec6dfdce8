package app.imagetransition

import android.graphics.drawable.Drawable

/**
 * A target that can also provide a [Drawable] to support [Transition]s.
 */
interface TransitionTarget : v5.a_2 {

    /**
     * Return the [Drawable] currently displayed by the target, or null if none.
     */
    fun getDrawable(): Drawable?
}
