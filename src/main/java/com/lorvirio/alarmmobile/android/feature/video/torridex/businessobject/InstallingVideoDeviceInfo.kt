/*
 * Parcelable pairing of a device name with its InstallableModel, so both can be passed together
 * through a Bundle or Intent.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InstallingVideoDeviceInfo(
    val deviceName: String,
    val installableModel: InstallableModel
) : Parcelable
