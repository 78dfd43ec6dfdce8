package image.target

import android.view.View

/**
 * An image target bound to a [View].
 *
 * @param T The type of [view].
 */
interface ViewTarget<T : View> : ResultCallbacks {

    /** The view this target draws into. */
    val view: T
}
