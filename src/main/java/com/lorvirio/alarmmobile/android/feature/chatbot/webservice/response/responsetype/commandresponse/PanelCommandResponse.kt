/*
 * Response model whose PanelLlmParams is required and non-null; it is not a data class, so
 * equality is by identity.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.PanelLlmParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PanelCommandResponse(
    val llmParams: PanelLlmParams,
) : CommandResponseBase<PanelLlmParams>()
