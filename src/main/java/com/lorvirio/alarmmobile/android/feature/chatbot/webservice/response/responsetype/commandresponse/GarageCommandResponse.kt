/*
 * Response model whose GarageLlmParams is required and non-null; it is not a data class, so
 * equality is by identity.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.GarageLlmParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GarageCommandResponse(
    val llmParams: GarageLlmParams,
) : CommandResponseBase<GarageLlmParams>()
