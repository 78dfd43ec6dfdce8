/*
 * Reports installation progress: whether another device may be installed, plus the cameras
 * currently installing, keyed by string. Equality, hashing and toString all cover both fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class GetDraleRoProgressResponse(var canInstallAnotherDevice: Boolean = true,
                                            var installingCameras: Map<String, InstallingCamera> = emptyMap()) :
    BaseMwsResponse() {

    /**
     * Uses an is check, so an instance of a subclass can compare equal to this class. This differs
     * from the exact-class check in GetDraleRoInfoResponse.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GetDraleRoProgressResponse) {
            return false
        }

        if (this.canInstallAnotherDevice != other.canInstallAnotherDevice) {
            return false
        }

        // Map equality compares the key–value pairs regardless of insertion order, and it relies
        // on InstallingCamera's own equals.
        if (this.installingCameras != other.installingCameras) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals checks, so equal objects hash alike. For true,
        // Boolean.hashCode on the JVM gives 1231, so the result is 31 * 1231 plus the map's hash.
        return (31 * this.canInstallAnotherDevice.hashCode() + this.installingCameras!!.hashCode())
    }

    /**
     * Prints both fields, including every entry of the installing-cameras map.
     */
    override fun toString(): String {
        return "GetDraleRoProgressResponse(canInstallAnotherDevice=$canInstallAnotherDevice, installingCameras=$installingCameras)"
    }
}
