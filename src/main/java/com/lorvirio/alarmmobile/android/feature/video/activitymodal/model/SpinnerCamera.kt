/*
 * Camera entry for the spinner whose equality requires both MAC address and name to match.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

/** Represents a camera in the camera spinner */
open class SpinnerCamera(
    open val macAddress: String,
    open val name: String
) {
    override fun equals(other: Any?): Boolean =
        other is SpinnerCamera
            && other.macAddress == macAddress
            && other.name == name

    /**
     * Sums both hashes, so objects that are equal always have equal hashes.
     */
    override fun hashCode(): Int {
        return macAddress.hashCode() + name.hashCode()
    }
}
