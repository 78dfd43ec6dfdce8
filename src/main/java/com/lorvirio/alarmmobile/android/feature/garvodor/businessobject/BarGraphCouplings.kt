/*
 * Holds a threshold and a list of bar graph couplings, read from JSON by a Moshi-generated
 * adapter.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class BarGraphCouplings(
	@Json(name = "Threshold")
	val threshold: Int?,
	@Json(name = "BarGraphCouplings")
	val couplings: List<BarGraphCoupling>,
)
