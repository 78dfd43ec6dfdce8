package app.camera.control

import call.ui.CallLifecycleListener

/**
 * Checks a precondition before a connection proceeds and retries once it is met.
 */
interface ConnectivityPresenter {

    /**
     * Detaches the current view extension.
     */
    fun detachViewExtension()

    /**
     * Registers the [ConnectionCallback] that is notified about the outcome of the checks.
     */
    fun setCallback(callback: ConnectionCallback)

    /**
     * Runs the check and either notifies the callback or asks the attached view extension to act.
     */
    fun checkConnectivity()

    /**
     * Re-runs a pending check and invokes [ConnectionCallback.onRetry] when it now passes.
     */
    fun retryIfConnected()

    /**
     * Attaches the [CallLifecycleListener] that is asked to act when the check does not pass.
     */
    fun attachViewExtension(viewExtension: CallLifecycleListener)

    /**
     * Removes the current [ConnectionCallback].
     */
    fun clearCallback()
}
