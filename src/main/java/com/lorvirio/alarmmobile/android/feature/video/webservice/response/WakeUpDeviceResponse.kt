/*
 * Declares a wake-up response type that adds no members to BaseMwsResponse and gets a generated
 * Moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WakeUpDeviceResponse: BaseMwsResponse()
