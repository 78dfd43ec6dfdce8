/*
 * A mutable camera group holding an id, a name, an integer type, its member CameraIds in list
 * order, and a sort position. Every field has a default.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CameraGroupItem(
    var id: Long = 0,
    var name: String = "",
    var groupType: Int = 0,
    var cameraIds: List<CameraId> = listOf(),
    var order: Int = 0
)
