/*
 * Declares nothing beyond BaseMwsResponse, so only the base class fields are read from or written
 * to JSON.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateTalsaRenProfileNicknameResponse : BaseMwsResponse()
