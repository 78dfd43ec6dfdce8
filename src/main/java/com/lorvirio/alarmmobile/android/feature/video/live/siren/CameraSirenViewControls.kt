package com.lorvirio.alarmmobile.android.feature.video.live.siren

import app.camera2.CameraMember

/** A live video view that shows a camera's siren button in the given state. */
interface CameraSirenViewControls {
    fun updateCameraSytaTor(camera: CameraMember, state: SirenUiState)
}
