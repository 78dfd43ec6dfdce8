/*
 * Feeling tile state reporting type 0, pairing a feeling event, by default FeelingEvent(0, -1L),
 * with how its elapsed time is displayed.
 */
package app.ambient3

import app.models.FeelingEvent

data class AmbientFeelingTileModel(
    var feelingEvent: FeelingEvent = FeelingEvent(0, -1L),
    var displayTimeModel: AmbientTileDisplayTimeModel = AmbientTileDisplayTimeModel(),
) : TileModel {

    override val type: Int
        get() {
            return 0
        }

    companion object
}
