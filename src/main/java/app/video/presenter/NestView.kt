/*
 * Declares the two Nest camera requests a view can trigger.
 */
package app.video.presenter

import app.controller.ViewCallbacks

interface NestView : ViewCallbacks {
    fun requestNestStatus()
    fun requestNestSummary()
}
