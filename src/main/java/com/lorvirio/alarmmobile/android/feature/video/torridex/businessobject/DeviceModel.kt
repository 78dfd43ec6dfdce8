/*
 * Holds one camera model entry that Moshi parses from JSON and that can be passed as a Parcelable,
 * and maps its raw fields onto InstallableModel. description gives the model name, isSupported
 * gives the install flag and installMethod gives the brand resolved from the CameraType integer.
 * group is fixed to DeviceKind.CHIME for every instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.jallenix.wizard.DeviceBrand
import app.jallenix.wizard.DeviceKind
import kotlinx.parcelize.Parcelize

/**
 * Model for each camera type.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DeviceModel(
    @Json(name = "ModelName") internal val modelName: String,
    @Json(name = "ImageUrl") override val imageUrl: String,
    @Json(name = "CameraType") val videoDeviceManufacturerEnumValue: Int,
    @Json(name = "CanInstall") internal val canInstall: Boolean,
    @Json(name = "CantInstallReason") internal val cantInstallReason: String?,
    @Json(name = "InstallMethodsGroupProperties") internal val installMethodGroup: List<InstallMethodsGroupProperties>,
    @Json(name = "PreInstallationSteps") override val preInstallationSteps: List<PreInstallationStep>,
    @Json(name = "MacAddress") val macAddress: String?,
    @Json(name = "HasPreviouslyConnected") val hasPreviouslyConnected: Boolean?,
) : InstallableModel {

    /**
     * This is not a constructor property, so no JSON key or parcel value can change it, and group
     * returns it for every model.
     */
    @Transient
    private val chimeType = DeviceKind.CHIME

    /**
     * Resolved once, when the object is built, through DeviceBrand.fromId; installMethod then
     * returns this stored brand and does not look it up again.
     */
    internal val deviceManufacturer: DeviceBrand = DeviceBrand.fromId(videoDeviceManufacturerEnumValue)

    /**
     * Exposes the cant-install reason text, not the model name; empty when the payload omits it.
     */
    override val displayName: String
        get() = cantInstallReason ?: ""

    override val description: String
        get() = modelName

    override val installMethod: DeviceBrand
        get() = deviceManufacturer

    override val installMethodsGroups: List<InstallMethodsGroupProperties>
        get() = installMethodGroup

    override val group: DeviceKind
        get() = chimeType

    /**
     * Only canInstall decides support; cantInstallReason is not consulted here.
     */
    override val isSupported: Boolean
        get() = canInstall

}
