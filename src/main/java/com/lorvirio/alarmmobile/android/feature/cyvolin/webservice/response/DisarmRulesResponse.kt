/*
 * Moshi-parsed reply type for disarming rules, carrying only the fields BaseMwsResponse defines.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DisarmRulesResponse : BaseMwsResponse()
