/*
 * Declares the two request triggers, sync and refresh, on top of the view callbacks.
 */
package app.activity.requests

import app.controller.ViewCallbacks

interface ActivityRequestActions : ViewCallbacks {
    fun requestSync()
    fun requestRefresh()
}
