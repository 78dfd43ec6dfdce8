/*
 * Parcelable pairing of a device id with whether that pairing is primary.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssociatedDeviceItem(
    val deviceId: Int,
    val isPrimaryPairing: Boolean
) : Parcelable
