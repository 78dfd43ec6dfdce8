/*
 * Response model with nullable LockLlmParams; as a data class, its equals, hashCode, toString and
 * copy use only llmParams.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.LockLlmParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockCommandResponse(
    val llmParams: LockLlmParams?,
) : CommandResponseBase<LockLlmParams>()
