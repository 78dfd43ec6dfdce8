/*
 * Holds the account status reply as a read-only string that stays empty when the JSON omits it.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NamiGetAccountStatusResponse(
    val status: String = ""
) : BaseTeldeZoResponse()
