/*
 * Identifies which device the overview screen opens for, either by a full camera list item or by a
 * bare id. Both subtypes expose deviceId, so callers can read it without matching on the subtype.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model

import android.os.Parcelable

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

internal sealed class DeviceOverviewInput : Parcelable {
    abstract val deviceId: Int

    @Parcelize
    data class Device(val device: SettingsCameraListItem) : DeviceOverviewInput() {
        // Taken from the device once at construction; not written to the parcel.
        @IgnoredOnParcel
        override val deviceId: Int = device.id
    }

    @Parcelize
    data class Id(override val deviceId: Int) : DeviceOverviewInput()
}
