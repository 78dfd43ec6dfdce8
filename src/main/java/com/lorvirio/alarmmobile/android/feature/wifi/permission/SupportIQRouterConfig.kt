package com.lorvirio.alarmmobile.android.feature.wifi.permission

/**
 * Whether the app supports the router (Wi-Fi) feature at all; the permission checkers ask it
 * before the capability.
 */
interface SupportIQRouterConfig {
    val supportIQRouter: Boolean
}

/**
 * No file gives the setting's value: support is on, so the customer's capability decides.
 */
object SupportIQRouterConfigImpl : SupportIQRouterConfig {
    override val supportIQRouter: Boolean = true
}
