/*
 * Siren start reply that adds no fields of its own to BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StartSirenResponse : BaseMwsResponse()
