package app.imagetransition

import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.asDrawable
import coil3.asImage
import coil3.decode.DataSource
import coil3.transition.CrossfadeDrawable

class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException on construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only when the result is a p whose isPlaceholderCached is
        // true.
        val drawable = CrossfadeDrawable(
            target.getDrawable(),
            result.image?.asDrawable(result.request.context.resources),
            result.request.scale,
            durationMillis,
            result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize
        )
        // A p result goes to target.onSuccess and an f to target.onError; for any other i the
        // drawable is built but never set.
        when (result) {
            is SuccessResult -> target.onSuccess(drawable.asImage())
            is ErrorResult -> target.onError(drawable.asImage())
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        /**
         * Checked here too, so a bad duration fails when the factory is made, not on the first
         * transition.
         */
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun createTransition(target: TransitionTarget, result: ImageResult): Transition {
            // Skip if the result is not successful or it was from the memory cache.
            if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.DEFAULT_FACTORY.createTransition(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                    durationMillis == other.durationMillis &&
                    preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            // Matches equals by combining both fields; for 100 and false it gives 31 * 100 + 1237
            // = 4337.
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
