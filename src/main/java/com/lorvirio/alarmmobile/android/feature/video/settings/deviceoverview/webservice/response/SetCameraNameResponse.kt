/*
 * Declares an empty Moshi-parsed response that adds no fields to BaseCameraResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetCameraNameResponse : BaseCameraResponse()
