package com.lorvirio.alarmmobile.android.feature.tellalix.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

/**
 * The device groups response: the type the card is tied to and the groups request parses. No
 * caller reads its groups yet (the card shows generated groups), so it carries only the base
 * fields.
 */
@JsonClass(generateAdapter = true)
class GetTellaLixDeviceGroupsResponse : BaseMwsResponse()
