package app.imagetransition

import coil3.request.ImageResult

/** A interface for defining post-request handling behavior such as fade in/out animations. */
interface Transition {
    /**
     * Start the transition.
     */
    fun transition()

    /** A factory interface for creating new [Transition] instances. */
    fun interface Factory {

        /** Create a new [Transition] instance for the given [target] and [result]. */
        fun createTransition(target: TransitionTarget, result: ImageResult): Transition

        companion object {
            @JvmField
            val DEFAULT_FACTORY: Factory = DrawableResultTransition.Factory()
        }
    }
}
