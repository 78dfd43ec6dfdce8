/*
 * Callback that receives the identifier of the camera the user picked.
 */
package app.camera.spinner

import com.lorvirio.alarmmobile.android.videostreamer.Identifier

interface CameraSelectionListener {
    fun onCameraSelected(selectedCameraIdentifier: Identifier<String>)
}
