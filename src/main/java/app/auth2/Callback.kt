package app.auth2

/**
 * A generic interface for callbacks
 */
interface Callback {
    /**
     * Called when the result has been obtained successfully.
     *
     */
    fun onSuccess()

    /**
     * Called when the result could not be obtained.
     *
     * @param exception the error that caused the failure.
     */
    fun onFailure(exception: Exception)
}
