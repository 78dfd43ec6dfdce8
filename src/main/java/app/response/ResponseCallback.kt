/*
 * Callbacks for request handling: a support check by class name, raw data, and accepted or
 * rejected responses with extras.
 */
package app.response

import android.os.Bundle
import app.geofence.Counter

interface ResponseCallback {
    fun isRequestSupported(requestClass: String): Boolean
    fun onDataReceived(extraData: Bundle)
    fun <T : Counter> onResponseAccepted(response: T, extraData: Bundle)
    fun <T : Counter> onResponseRejected(response: T, extraData: Bundle)
}
