package remoteapi

import app.util.common.fibonacci

/**
 * Utility for when Fibonacci backoff should be used to delay a task after an error.
 *
 * The Fibonacci sequence is used to increase the waiting between retries.
 *
 * @param maxRetry the max number of retries allowed, or -1 for no limit.
 * @param ceiling  the max number of attempts at which to use the same backoff delay.
 */
internal class FibonacciBackoff(private val maxRetry: Int, private val ceiling: Int) {
    /** The current attempt, retrieved via [nextAttempt], tracking the number of retries so far. */
    private var attempts = 0

    /** The attempt to use to obtain the backoff delay, capped at [ceiling]. */
    private fun clampedAttempt() = if (attempts < ceiling) attempts else ceiling

    /**
     * The [fibonacci] value for [clampedAttempt] taken as seconds, in milliseconds and at
     * least one second.
     */
    val delayMillis: Long get() =
        (fibonacci(clampedAttempt()) * MILLIS_PER_SECOND).coerceAtLeast(MIN_DELAY_MILLIS)

    /**
     * Retrieves the current attempt so that it may be used, and then increments the attempt value.
     *
     * @return the attempt value, starting with 0.
     */
    fun nextAttempt(): Int = attempts++

    fun reset(): FibonacciBackoff {
        // Only the attempt count resets. maxRetry and ceiling are kept, and returning this allows
        // chaining.
        attempts = 0

        return this
    }

    /**
     * Flag indicating whether [maxRetry] is -1 (no limit) or an [nextAttempt] would return an
     * attempt less than [maxRetry].
     */
    fun hasMoreAttempts(): Boolean = maxRetry == -1 || attempts < maxRetry

    override fun toString() = "FibonacciBackoff(maxRetry=$maxRetry, ceiling=$ceiling)"

    /**
     * Only the configuration is compared. Backoffs with different attempt counts are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FibonacciBackoff) return false

        if (maxRetry != other.maxRetry) return false
        return ceiling == other.ceiling
    }

    /**
     * Uses the same two fields as equals, keeping hashing consistent with it.
     */
    override fun hashCode() = maxRetry.hashCode() * 31 + ceiling.hashCode()

    companion object {
        private const val MILLIS_PER_SECOND = 1000L
        // A fibonacci value of 3 gives 3000 ms. Any result below 1000 ms, including 0, is raised
        // to one second.
        private const val MIN_DELAY_MILLIS = 1000L
    }
}
