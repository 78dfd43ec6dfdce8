/*
 * Holds a camera light event as a device id and power state, defaulting to -1 and UNKNOWN;
 * hasKnownState is true only when both differ from those defaults.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import app.power.PowerState

class CameraLightEvent : NullResponse {
    var deviceId :Int
    var cameraLightEventState :PowerState

    constructor(deviceId: Int = -1, cameraLightEventState:PowerState = PowerState.UNKNOWN) {
        this.deviceId = deviceId
        this.cameraLightEventState = cameraLightEventState
    }

    fun hasKnownState(): Boolean {
        return deviceId != -1 && cameraLightEventState != PowerState.UNKNOWN
    }

    companion object
}
