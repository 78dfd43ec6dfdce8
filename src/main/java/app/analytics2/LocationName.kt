/*
 * Wraps a location name string in an open, subclassable type.
 */
package app.analytics2

open class LocationName(
    val locationName: String,
)
