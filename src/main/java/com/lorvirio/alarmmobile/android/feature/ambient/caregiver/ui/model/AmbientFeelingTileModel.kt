/*
 * Feeling tile data with tile type 0, holding an error code, a feeling event and a model for its
 * display time.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import app.models.FeelingEvent

data class AmbientFeelingTileModel(
    var errorCode: Int = 0,
    var feelingEvent: FeelingEvent = FeelingEvent(0, -1L),
    var displayTimeModel: AmbientTileDisplayTimeModel = AmbientTileDisplayTimeModel()
) : AmbientTileModel {

    override val type: Int
        get() = 0

    companion object
}
