/*
 * Question header mapped from JSON by QuestionItemJsonAdapter. Each property gets its default when
 * its key is missing, so an absent CenterAlignment yields isCenterAligned false.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class QuestionItem(
    @Json(name = "QuestionId")
    val questionId: Int = -1,
    @Json(name = "QuestionTitle")
    val questionTitle: String = "",
    @Json(name = "QuestionDescription")
    val questionDescription: String = "",
    @Json(name = "CenterAlignment")
    val isCenterAligned: Boolean = false
)
