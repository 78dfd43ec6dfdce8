/*
 * Callbacks for a CameraMember being attached, and for detachment without one.
 */
package app.ui.cameraoverlay

import app.camera2.CameraMember

interface CameraLifecycleListener {
  fun onCameraAttached(camera: CameraMember)
  fun onCameraDetached()
}
