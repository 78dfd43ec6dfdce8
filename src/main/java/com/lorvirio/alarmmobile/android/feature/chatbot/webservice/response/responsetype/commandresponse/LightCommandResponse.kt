/*
 * Response model with nullable LightLlmParams; as a data class, its equals, hashCode, toString and
 * copy consider only llmParams.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.LightLlmParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LightCommandResponse(
    val llmParams: LightLlmParams?,
) : CommandResponseBase<LightLlmParams>()
