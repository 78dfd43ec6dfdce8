/*
 * One answer choice mapped from JSON, with each property falling back to its default when its key
 * is absent.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class AnswerItem(
    @Json(name = "AnswerId")
    val answerId: Int = -1,
    @Json(name = "AnswerText")
    val answerText: String = "",
    @Json(name = "AnswerType")
    val answerTypeInt: Int = -1,
) {
    /**
     * Set at construction from the raw code, so an unrecognized or missing code becomes UNKNOWN.
     */
    val answerType: AnswerType = AnswerType.fromValue(answerTypeInt)

    companion object
}
