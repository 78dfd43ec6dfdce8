package app.imagetransition

import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult

/** A [Transition] that sets the [Drawable] returned by `result.getDrawable`. */
class DrawableResultTransition(
    private val target: TransitionTarget,
    private val result: ImageResult
) : Transition {

    override fun transition() {
        // The result's drawable is set with no animation; a p goes to target.onSuccess, an f to target.onError,
        // anything else is ignored.
        when (result) {
            is SuccessResult -> target.onSuccess(result.image)
            is ErrorResult -> target.onError(result.image)
        }
    }

    class Factory : Transition.Factory {
        override fun createTransition(target: TransitionTarget, result: ImageResult): Transition {
            return DrawableResultTransition(target, result)
        }

        /**
         * The factory has no state, so all instances are equal and the hash comes from the class
         * alone.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = javaClass.hashCode()
    }
}
