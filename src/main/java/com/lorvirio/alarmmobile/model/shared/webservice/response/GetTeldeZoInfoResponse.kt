/*
 * Base MWS response type with a Moshi generated adapter and no fields of its own.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetTeldeZoInfoResponse : BaseMwsResponse()
