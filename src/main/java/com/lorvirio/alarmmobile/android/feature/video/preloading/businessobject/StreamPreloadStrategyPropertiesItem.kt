/*
 * Pairs an integer preload strategy code with the cameras it covers. Both keys are required when
 * Moshi parses the item.
 */
package com.lorvirio.alarmmobile.android.feature.video.preloading.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamPreloadStrategyPropertiesItem(
    @Json(name = "StreamPreloadStrategyEnum")
    val streamPreloadStrategyEnum: Int,
    @Json(name = "StreamPreloadCameraPropertiesList")
    val streamPreloadCameraPropertiesList: List<StreamPreloadCameraPropertiesItem>
)
