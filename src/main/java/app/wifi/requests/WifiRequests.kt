/*
 * Adds a scan request operation to the ViewCallbacks contract.
 */
package app.wifi.requests

import app.controller.ViewCallbacks

interface WifiRequests : ViewCallbacks {
    fun requestScan()
}
