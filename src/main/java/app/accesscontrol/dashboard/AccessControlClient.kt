/*
 * Declares the reader operations the dashboard uses: open a reader or set its state, alongside
 * view callbacks and the reader API contract.
 */
package app.accesscontrol.dashboard

import app.accesscontrol.api.AccessReaderApi
import app.controller.ViewCallbacks

/**
 * Opens readers and sets their state
 */
interface AccessControlClient : ViewCallbacks, AccessReaderApi {
    fun openReader(customerId: Int, deviceId: Int)
    fun setReaderState(customerId: Int, deviceId: Int, desiredState: Int)
}
