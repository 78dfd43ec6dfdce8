/*
 * Declares paired calls that show and hide a view overlay.
 */
package com.lorvirio.alarmmobile.android.activity.main

interface ViewOverlayController {
    fun showOverlay()

    fun hideOverlay()
}
