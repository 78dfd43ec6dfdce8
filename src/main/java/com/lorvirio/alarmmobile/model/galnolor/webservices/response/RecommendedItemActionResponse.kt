/*
 * Carries no fields of its own; its adapter accepts any JSON object and ignores every key.
 */
package com.lorvirio.alarmmobile.model.galnolor.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecommendedItemActionResponse : BaseTeldeZoResponse()
