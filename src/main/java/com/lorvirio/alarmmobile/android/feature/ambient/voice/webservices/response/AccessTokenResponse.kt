/*
 * Moshi-mapped token payload; a missing accessToken field falls back to an empty string.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenResponse(
        val accessToken: String = ""
)
