/*
 * Lock command parameters read from JSON by Moshi; all fields default, so any key may be absent.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockLlmParams(
    val modeParam: String = "",
    val lockIdParam: String = "",
    val includeAllDevices: Boolean = false
)
