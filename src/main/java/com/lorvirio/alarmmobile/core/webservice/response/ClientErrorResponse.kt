/*
 * Error body whose detail key becomes errorMessage, which is empty when the key is absent.
 */
package com.lorvirio.alarmmobile.core.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientErrorResponse(
    @Json(name = "detail")
    val errorMessage: String = ""
)
