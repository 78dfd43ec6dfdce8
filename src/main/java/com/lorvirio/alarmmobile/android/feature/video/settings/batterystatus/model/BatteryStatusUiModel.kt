/*
 * Holds a device's battery state for the settings screen as a parcelable sealed model: either
 * NotSupported, carrying no update, or Content, wrapping the latest trouble condition and battery
 * level.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model

import android.os.Parcelable

import app.devices.ui.BatteryStatus
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class BatteryStatusUiModel : Parcelable {
    /**
     * Lets callers read the latest update without matching on the subtype; it is null only for
     * NotSupported, since Content's lastUpdate is non-null.
     */
    abstract val update: Update?

    @Parcelize
    data object NotSupported : BatteryStatusUiModel() {
        @IgnoredOnParcel override val update: Update? get() = null
    }

    @Parcelize
    data class Content(
        val lastUpdate: Update
    ) : BatteryStatusUiModel() {
        override val update: Update? get() = lastUpdate
    }

    @Parcelize
    data class Update(
        val troubleCondition: BatteryStatus,
        val batteryLevel: Int
    ) : Parcelable
}
