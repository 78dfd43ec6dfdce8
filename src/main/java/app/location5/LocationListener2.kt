/*
 * Callback interface that receives a single location as a latitude and longitude pair.
 */
package app.location5

interface LocationListener2 {
    fun onLocation(latitude: Double, longitude: Double)
}
