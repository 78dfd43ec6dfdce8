/*
 * Adds query helpers on lists of CameraListItem: seven flag checks report whether any item has a
 * given flag set, and two lookups return the first item whose device id or MAC address matches, or
 * null.
 */
package app.camera.presentation

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

internal fun List<CameraListItem>.hasAnyEnabled(): Boolean {
    // The isEmpty guard gives the same false that any returns on an empty list.
    return if (this.isEmpty()) false else this.any { it.isEnabled }
}

internal fun List<CameraListItem>.hasAnySupported(): Boolean {
    return if (this.isEmpty()) false else this.any { it.isSupported }
}

internal fun List<CameraListItem>.hasAnyAvailable(): Boolean {
    return if (this.isEmpty()) false else this.any { it.isAvailable }
}

internal fun List<CameraListItem>.hasAnyVisible(): Boolean {
    return if (this.isEmpty()) false else this.any { it.isVisible }
}

internal fun List<CameraListItem>.hasAnyConfigured(): Boolean {
    return if (this.isEmpty()) false else this.any { it.isConfigured }
}

internal fun List<CameraListItem>.hasAnyShared(): Boolean {
    return if (this.isEmpty()) false else this.any { it.isShared }
}

internal fun List<CameraListItem>.hasAnySelected(): Boolean {
    return if (this.isEmpty()) false else this.any { it.isSelected }
}

internal fun List<CameraListItem>.findByDeviceId(deviceId: Int): CameraListItem? {
    // With duplicate ids, the earliest item in list order is returned.
    return this.firstOrNull { it.deviceId == deviceId }
}

internal fun List<CameraListItem>.findByMacAddress(macAddress: String): CameraListItem? {
    return this.firstOrNull { it.macAddress == macAddress }
}
