/*
 * Holds a keywords string that is empty when the JSON leaves the key out.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Broadsight(
    val keywords: String = ""
)
