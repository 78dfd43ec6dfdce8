/*
 * Adds no fields to BaseMwsResponse, so its JSON fills only what that base class declares.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateAmbientDevicePropertiesResponse : BaseMwsResponse()
