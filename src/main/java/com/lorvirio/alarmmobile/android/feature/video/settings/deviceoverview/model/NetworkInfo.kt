/*
 * Parcelable snapshot of a device's network link: the name and band may be null, the type is an
 * enum, and a flag tells whether signal strength is available.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkInfo(
    val networkName: String?,
    val connectivityState: ConnectivityState,
    val frequencyBand: String?,
    val supportsSignalStrength: Boolean
) : Parcelable {
    enum class ConnectivityState {
        Wireless,
        Ethernet,
        Unknown
    }
}
