/*
 * Feeds results into the shared geofence manager: a success updates geofences when the response
 * carries them, then forwards the response with extras; a failure disables the manager.
 */
package app.response

import app.geofence.Counter
import app.geofence.GeoFenceSource
import app.work.GeoServiceHolder

open class DefaultResponseHandler<T : Counter> : ResponseHandler<T>() {
    override fun onSuccess(response: T) {
        if (response is GeoFenceSource) {
            GeoServiceHolder.getManager().updateGeofences(response.geoFences)
        }
        GeoServiceHolder.getManager().onRequestResponse(response, extras)
    }

    override fun onFailure(response: T) {
        GeoServiceHolder.getManager().disable(true)
    }
}
