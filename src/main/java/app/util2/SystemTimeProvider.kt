package app.util2

/**
 * Production implementation of TimeProvider that uses actual system time
 */
class SystemTimeProvider : TimeProvider {

    /**
     * System.currentTimeMillis can jump when the device clock is changed.
     */
    override fun getTimeMillis(): Long = System.currentTimeMillis()

}
