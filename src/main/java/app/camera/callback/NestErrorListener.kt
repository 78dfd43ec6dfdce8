package app.camera.callback

import app.camera2.CameraMember
import app.util4.Logger2

interface NestErrorListener {
    /**
     * Reports a Nest error without an HTTP error code.
     */
    fun onNestError(camera: CameraMember)  {
        // Forwards the default code -1, which marks an error that has no HTTP code.
        onNestErrorReceived(camera)
    }

    fun onNestErrorReceived(camera: CameraMember, nestErrorHttpCode: Int = -1) {
        Logger2.logDebugPii("Nest error received - ending stream for camera: $camera  nestErrorHttpCode: $nestErrorHttpCode")
    }
}
