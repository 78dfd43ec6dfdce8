/*
 * Light command parameters read from JSON by Moshi; every field has a default, so any key may be
 * missing.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LightLlmParams(
    val modeParam: String = "",
    val brightnessModeParam: String = "",
    val brightnessParam: String = "",
    val lightIdParam: String = "",
    val includeAllDevices: Boolean = false
)
