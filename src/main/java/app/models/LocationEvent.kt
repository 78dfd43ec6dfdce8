/*
 * Mutable holder for latitude, longitude, location accuracy and a Long timestamp.
 */
package app.models

data class LocationEvent(
    var lat: Double,
    var long: Double,
    var locationAccuracy: Double,
    var locationTs: Long)
