/*
 * Contract for anything exposing one current, non-null Location value.
 */
package app.location

import android.location.Location

interface LocationProvider {

    val location: Location
}
