package app.activityhistory4

import app.controller.ViewCallbacks

/**
 * Marker interface to send callbacks.  Currently empty.
 */
interface CameraSelectionCallbacks : ViewCallbacks {

}
