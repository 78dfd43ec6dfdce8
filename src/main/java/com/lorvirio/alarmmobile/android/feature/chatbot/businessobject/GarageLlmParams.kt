/*
 * Garage-door command parameters read from JSON by Moshi; each field has a default, so any key may
 * be absent.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageLlmParams(
    val modeParam: String = "",
    val garageDoorIdParam: String = "",
    val includeAllDevices: Boolean = false
)
