/*
 * Panel command parameters for Moshi JSON parsing; every field has a default, so JSON may leave
 * any key out.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PanelLlmParams(
    val requestTypeParam: String = "",
    val panelModeParam: String = "",
    val panelIdParam: String = "",
    val includeAllDevices: Boolean = false
)
