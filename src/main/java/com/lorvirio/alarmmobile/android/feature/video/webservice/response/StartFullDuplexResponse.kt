/*
 * A camera response type with no members of its own, relying on BaseCameraResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse

@StabilityInferred(parameters = 0)
class StartFullDuplexResponse : BaseCameraResponse()
