/*
 * Mutable activity tile state reporting type 3; steps and moving average default to -1.
 */
package app.ambient3

internal data class AmbientActivityTileModel(
    var errorCode: Int = 0,
    var steps: Int = -1,
    var movingAverage: Int = -1,
) : TileModel {

    override val type: Int
        get() {
            return 3
        }

    companion object
}
