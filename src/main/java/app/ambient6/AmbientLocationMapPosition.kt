/*
 * Mutable latitude and longitude pair, both 0.0 when not given.
 */
package app.ambient6

data class AmbientLocationMapPosition(
    var lat: Double = 0.0,
    var long: Double = 0.0,
)
