package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable
import app.jallenix.wizard.DeviceBrand
import app.jallenix.wizard.DeviceKind

/**
 * Describes an installable device model: its kind, display text and image, whether it is
 * supported, its install method, grouped install methods, and the steps to show before
 * installation. Every implementer must also be Parcelable.
 */
interface InstallableModel : Parcelable {
    val group: DeviceKind
    val displayName: String
    val imageUrl: String
    val description: String
    val isSupported: Boolean
    val installMethod: DeviceBrand
    val installMethodsGroups: List<InstallMethodsGroupProperties>
    val preInstallationSteps: List<PreInstallationStep>
}
