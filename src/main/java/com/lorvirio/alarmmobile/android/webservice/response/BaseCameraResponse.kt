/*
 * Adds an integer camera status, defaulting to 0, to the fields inherited from
 * BaseCommandResponse.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

@StabilityInferred(parameters = 0)
open class BaseCameraResponse : BaseCommandResponse() {
    var cameraStatus: Int = 0
}
