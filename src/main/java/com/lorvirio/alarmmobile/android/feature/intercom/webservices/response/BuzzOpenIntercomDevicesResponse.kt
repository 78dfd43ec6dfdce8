/*
 * Reply to a buzz-open devices request, parsed by Moshi; it adds nothing to BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuzzOpenIntercomDevicesResponse : BaseMwsResponse()
