/*
 * Activity tile data with tile type 3, where steps and movingAverage default to -1.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

internal data class AmbientActivityTileModel(
    var errorCode: Int = 0,
    var steps: Int = -1,
    var movingAverage: Int = -1
) : AmbientTileModel {

    override val type: Int
        get() = 3

    companion object
}
