/*
 * Holds the three string parameters modeParam, sceneIdParam and sentenceNameParam, each defaulting
 * to an empty string, for JSON conversion.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class SceneLlmParams(
    public val modeParam: String = "",
    public val sceneIdParam: String = "",
    public val sentenceNameParam: String = "",
)
