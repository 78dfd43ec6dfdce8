package app.playback.listener

/**
 * Callbacks for carousel item selection and for the start and end of scrolling.
 */
interface CarouselListener {
    /**
     * Called when an event in the carousel is selected
     */
    fun onEventSelected(index: Int)

    /**
     * Called when the carousel scroll has begun
     */
    fun onScrollStarted()

    /**
     * Called when the carousel scroll has stopped
     */
    fun onScrollStopped()
}
