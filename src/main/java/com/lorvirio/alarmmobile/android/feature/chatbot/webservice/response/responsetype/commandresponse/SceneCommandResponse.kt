/*
 * Chatbot command response for scenes: it adds nullable scene parameters to the shared fields, and
 * Moshi generates its adapter.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.SceneLlmParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SceneCommandResponse(
    val llmParams: SceneLlmParams?
) : CommandResponseBase<SceneLlmParams>()
