/*
 * Holds one group of rule cards read through Moshi, which maps the JSON key "baaCardData" to cards
 * and reads id and isGroup by their own names.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaaCardGroup(
    @Json(name = "baaCardData") val cards: List<BaaRuleCard>,
    @Json(name = "id") val id: Int,
    @Json(name = "isGroup") val isGroup: Boolean,
)
