/*
 * Holds the car, shadow and heading map markers for one car so they can be removed together.
 * Removing a marker also clears its field, so calling release twice is harmless. Equality and
 * hashCode compare the three current markers, so they change whenever a marker is assigned or
 * released.
 */
package app.cars2

import com.google.android.gms.maps.model.Marker

class CarMarkerGroup(
    var car: Marker? = null,
    var shadow: Marker? = null,
    var heading: Marker? = null
) {
    /** Release the car marker together with the shadow and heading markers */
    fun releaseCar() {
        // The car marker is removed first, then release removes the shadow and heading markers.
        car?.remove()
        car = null
        release()
    }

    /** Release the shadow and heading markers */
    fun release() {
        shadow?.remove()
        shadow = null
        heading?.remove()
        heading = null
    }

    /**
     * Two groups are equal when each pair of markers is equal, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CarMarkerGroup) {
            return false
        }

        if (car != other.car) {
            return false
        }

        if (shadow != other.shadow) {
            return false
        }

        if (heading != other.heading) {
            return false
        }

        return true
    }

    /**
     * Uses the same fields as equals, so a group stored in a hashed collection should not have its
     * markers changed while it is stored there.
     */
    override fun hashCode(): Int {
        var result = car?.hashCode() ?: 0
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (heading?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CarMarkerGroup(car=${car}, shadow=${shadow}, heading=${heading})"
}
