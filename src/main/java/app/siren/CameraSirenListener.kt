/*
 * Callback interface that reports a camera's new siren state to its implementer.
 */
package app.siren

import app.camera2.CameraMember

interface CameraSirenListener {
    fun onCameraStateChanged(camera: CameraMember, state: SytaTor)
}
