/*
 * Joins ViewCallbacks and CameraGroupListener into one contract that CameraGroupViewModel
 * implements.
 */
package video.live.camera

import app.controller.ViewCallbacks
import video.livecameragroups.CameraGroupListener

interface CameraGroupActions :
    ViewCallbacks,
    CameraGroupListener
