package image.target

import image.core.Drawable2

/**
 * A listener for the different states of an image request.
 */
interface ResultCallbacks {

    /** Called with the placeholder image. */
    fun onPlaceholder(placeholder: Drawable2?) {}

    /** Called with the successfully loaded image. */
    fun onSuccess(result: Drawable2) {}

    /** Called with the error image. */
    fun onError(error: Drawable2?) {}
}
