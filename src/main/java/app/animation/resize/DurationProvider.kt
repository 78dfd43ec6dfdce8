package app.animation.resize

interface DurationProvider {
    /**
     * Reports the fallback duration, in milliseconds, that an animation declares.
     */
    fun getDefaultDuration(): Long
}
