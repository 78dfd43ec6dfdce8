/*
 * Callback for NestErrorListener implementers that also want a camera's clip event history
 * results.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera.callback.NestErrorListener
import app.camera2.CameraMember

interface ClipEventHistoryListener : NestErrorListener {

    fun onClipEventHistory(camera: CameraMember, response: ClipEventHistoryTraits.ClipEventHistoryResponse.Results)

}
