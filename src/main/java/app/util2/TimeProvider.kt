package app.util2

/**
 * Interface for providing time-related functions
 */
interface TimeProvider {
    /**
     * Wall-clock milliseconds; callers can be handed another implementation instead.
     */
    fun getTimeMillis(): Long
}
