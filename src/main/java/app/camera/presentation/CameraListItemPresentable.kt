/*
 * Wraps a CameraListItem together with a battery status for display, forwarding name, id,
 * activity, online state, model and MAC address to the wrapped item on every read.
 */
package app.camera.presentation

import app.devices.ui.BatteryStatus
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

class CameraListItemPresentable(
    private val cameraListItem: CameraListItem,
    val stateOfChargeResource: BatteryStatus,
) {
    val name: String
        get() = cameraListItem.name

    val deviceId: Int
        get() = cameraListItem.deviceId

    val isActive: Boolean
        get() = cameraListItem.isActive

    val isOnline: Boolean
        get() = cameraListItem.isOnline

    val model: String
        get() = cameraListItem.model

    val macAddress: String
        get() = cameraListItem.macAddress

    // Override equals and hashCode to compare based on content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraListItemPresentable) return false
        // The item is compared by content while the battery status must be the very same instance,
        // so equal items with distinct status objects are unequal.
        return cameraListItem == other.cameraListItem && stateOfChargeResource === other.stateOfChargeResource
    }

    override fun hashCode(): Int {
        // Wrappers equal under equals share both parts, so their hashes match.
        return cameraListItem.hashCode() * 31 + stateOfChargeResource.hashCode()
    }

    override fun toString(): String {
        return "CameraListItemPresentable(cameraListItem=$cameraListItem, stateOfChargeResource=$stateOfChargeResource)"
    }
}
