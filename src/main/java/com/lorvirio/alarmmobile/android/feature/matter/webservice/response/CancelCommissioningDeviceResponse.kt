package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

/**
 * Model representing a Cancel Commissioning Device response.
 */
@JsonClass(generateAdapter = true)
class CancelCommissioningDeviceResponse : BaseTeldeZoResponse()
