/*
 * Holds the create-account reply, whose isAlreadyCreated flag stays false unless the JSON sets it.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NamiCreateAccountResponse(
    var isAlreadyCreated: Boolean = false
) : BaseTeldeZoResponse()
