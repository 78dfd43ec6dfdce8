package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

/**
 * How a camera model is installed: over the account's VPN from the web, through the camera's own
 * Wi-Fi access point, or over Bluetooth LE.
 */
enum class InstallationModeEnum {
    VPN_MODE,
    AP_MODE,
    BLE_MODE,
}
