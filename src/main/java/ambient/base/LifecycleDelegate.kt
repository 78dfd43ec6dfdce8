/*
 * Adds start and stop lifecycle hooks to the ViewCallbacks dispatcher contract.
 */
package ambient.base

import app.controller.ViewCallbacks

interface LifecycleDelegate : ViewCallbacks.ViewDispatcher {
    fun onStart()
    fun onStop()
}
