/*
 * Base action request that identifies a device by its uid and haiku, and adds a password only when
 * one is given.
 */
package geofence

import app.geofence.Counter
import app.security.ActionRequest

abstract class DeviceRequest<T : Counter>(deviceUid: String,
                                                   haiku: String, password: String?) : ActionRequest<T>() {
    init {
        addParameter("DeviceUid", deviceUid)
        addParameter("Haiku", haiku)
        // A null or empty password adds no Password parameter at all.
        if (!password.isNullOrEmpty()) {
            addParameter("Password", password)
        }
    }

    override fun isValidResponse(response: T?): Boolean {
        // do nothing
        return false
    }
}
