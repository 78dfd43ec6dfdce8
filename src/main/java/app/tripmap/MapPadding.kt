/*
 * Four map padding values, each defaulting to zero when omitted.
 */
package app.tripmap

data class MapPadding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
