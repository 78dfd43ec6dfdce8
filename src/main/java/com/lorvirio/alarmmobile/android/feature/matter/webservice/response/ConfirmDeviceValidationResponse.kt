/*
 * Moshi-generated adapter parses this response, which adds no fields beyond the base response.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfirmDeviceValidationResponse : BaseResponse()
