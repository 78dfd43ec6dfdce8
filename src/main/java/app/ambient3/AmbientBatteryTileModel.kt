/*
 * Mutable battery tile state reporting type 2; level defaults to -1, with charging and history
 * both false.
 */
package app.ambient3

internal data class AmbientBatteryTileModel(
    var errorCode: Int = 0,
    var isCharging: Boolean = false,
    var level: Int = -1,
    var historyEnabled: Boolean = false,
) : TileModel {

    override val type: Int
        get() {
            return 2
        }

    companion object
}
