package app.session

/**
 * Callback to emit events when a session restoration has failed
 */
interface SessionRestorationFailureListener {

    /**
     * Begins a restore operation, this will be called immediately before a restore begins
     */
    fun onRestoreStart()

    /**
     * This method is called upon completion of a session restore operation
     */
    fun onRestoreComplete()

    /**
     * A callback to specify an exception that was caught and expected to be handled
     *
     * @param ex the exception that was caught
     */
    fun onRestoreFailed(ex: Exception)
}
