package app.camera.control

/**
 * Receives the results of a [ConnectivityPresenter].
 */
interface ConnectionCallback {
    /**
     * Invoked when the check passes right away; calls [onRetry] by default.
     */
    fun onConnected2() {
        // Implementers that don't override this handle an immediate pass the same as a retry.
        onRetry()
    }

    /**
     * Invoked when a previously pending check passes.
     */
    fun onRetry()
}
