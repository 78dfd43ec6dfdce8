/*
 * Wraps one flag read from the JSON key "IsFirstWeek" by a Moshi-generated adapter.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OnlyFirstWeek(
	@Json(name = "IsFirstWeek")
	val isFirstWeek: Boolean,
)
