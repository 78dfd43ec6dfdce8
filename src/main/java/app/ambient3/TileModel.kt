/*
 * Sealed tile contract exposing an integer type that identifies the tile kind.
 */
package app.ambient3

sealed interface TileModel {

    val type: Int
}
