/*
 * Holds one device entry decoded by a Moshi-generated adapter, with PascalCase JSON keys mapped to
 * camelCase properties. Properties with defaults fall back to them when the key is absent.
 * toVideoSettingsDevice then copies the fields into the VideoSettingsDevice model. During that
 * copy the numeric light type becomes an IlluminationMode through fromValue, and the nested
 * recorder object becomes a VideoSettingsDevice.ConnectedSvr.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.main.model

import com.lorvirio.alarmmobile.android.feature.video.settings.model.VideoSettingsDevice
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BatteryInformation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import videosettings.IlluminationMode as LightCameraType

/**
 * The adapter treats deviceId, unitId, name, the three image URLs, model, macAddress and
 * isAlertCamera as required, because they have no defaults and are non-null. If any of them is
 * missing or JSON null, Moshi throws a JsonDataException instead of building the object.
 */
@JsonClass(generateAdapter = true)
data class VideoSettingsDeviceItemDataModel(
    @Json(name = "DeviceId")
    val deviceId: Int,

    @Json(name = "UnitId")
    val unitId: Int,

    @Json(name = "Name")
    val name: String,

    @Json(name = "SmallImageURL")
    val smallImageUrl: String,

    @Json(name = "MediumImageURL")
    val mediumImageUrl: String,

    @Json(name = "LargeImageURL")
    val largeImageUrl: String,

    @Json(name = "Model")
    val model: String,

    @Json(name = "MacAddress")
    val macAddress: String,

    @Json(name = "ConnectedSvr")
    val connectedSvr: ConnectedSvrDataModel? = null,

    @Json(name = "IsAlertCamera")
    val isAlertCamera: Boolean,

    @Json(name = "LightCameraType")
    val lightCameraType: Int = LightCameraType.NONE.value,

    @Json(name = "IsDoorbellCamera")
    val isDoorbellCamera: Boolean = false,

    @Json(name = "SupportsTwoWayAudio")
    val supportsTwoWayAudio: Boolean = false,

    @Json(name = "SupportsSDCardRecording")
    val supportsSdCardRecording: Boolean = false,

    @Json(name = "HasVideoSettings")
    val hasVideoSettings: Boolean = true,

    @Json(name = "SupportsRecordingRules")
    val supportsRecordingRules: Boolean = true,

    @Json(name = "IsCameraNameLocked")
    val isCameraNameLocked: Boolean = false,

    @Json(name = "FormattedSupportPhoneNumber")
    val formattedSupportPhoneNumber: String = "",

    @Json(name = "BatteryInformation")
    val batteryInformation: BatteryInformation? = null
) {
    /**
     * Every field is copied across one to one except lightCameraType and connectedSvr, which are
     * converted, and networkInfo, which has no JSON source here. An absent LightCameraType key
     * gives LightCameraType.NONE.value, and that value is then passed through fromValue.
     */
    fun toVideoSettingsDevice(): VideoSettingsDevice {
        // networkInfo is always null at this point. A null connectedSvr stays null, and a present
        // one copies its three recorder fields, including a null channel.
        return VideoSettingsDevice(
            id = deviceId,
            unitId = unitId,
            name = name,
            model = model,
            macAddress = macAddress,
            smallImageUrl = smallImageUrl,
            mediumImageUrl = mediumImageUrl,
            largeImageUrl = largeImageUrl,
            lightCameraType = LightCameraType.fromValue(lightCameraType),
            isAlertCamera = isAlertCamera,
            isDoorbellCamera = isDoorbellCamera,
            supportsTwoWayAudio = supportsTwoWayAudio,
            supportsSDCardRecording = supportsSdCardRecording,
            hasVideoSettings = hasVideoSettings,
            supportsRecordingRules = supportsRecordingRules,
            isCameraNameLocked = isCameraNameLocked,
            formattedSupportPhoneNumber = formattedSupportPhoneNumber,
            batteryInformation = batteryInformation,
            connectedSvr = connectedSvr?.let { VideoSettingsDevice.ConnectedSvr(it.recorderId, it.recorderName, it.recorderChannel) },
            networkInfo = null
        )
    }

    /**
     * RecorderID and RecorderName are non-null and have no default, so they must be present.
     * RecorderChannel is nullable and is carried over as null when the JSON holds null.
     */
    @JsonClass(generateAdapter = true)
    data class ConnectedSvrDataModel(
        @Json(name = "RecorderID")
        val recorderId: Int,

        @Json(name = "RecorderName")
        val recorderName: String,

        @Json(name = "RecorderChannel")
        val recorderChannel: Int?
    )
}
