package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera2.CameraMember

/**
 * Told of each SDM request's outcome for the camera it was sent for.
 */
interface SDMRequestListener {

    fun <T> onSuccess(model: T?, camera: CameraMember)

    fun onFailure(error: SDMError, camera: CameraMember)

    /** The request could not reach the server (no network). */
    fun onNoConnection(camera: CameraMember)
}
