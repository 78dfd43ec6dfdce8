package util.random

import java.util.Random

/**
 * A random number engine that keeps a separate [Random] for each thread.
 */
class ThreadLocalRandomGenerator : AbstractRandomGenerator() {
    /**
     * Each thread lazily creates its own Random on first access, so no instance is shared across
     * threads.
     */
    private class PerThreadRandom : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val threadRandom = PerThreadRandom()

    override val random: Random
        get() = threadRandom.get()
}
