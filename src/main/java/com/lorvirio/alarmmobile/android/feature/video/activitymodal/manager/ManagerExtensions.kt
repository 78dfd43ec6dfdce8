package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeedV2
import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

/**
 * With deviceId 12 and type value 3, the first part is "12:3" and the second is "12:" plus the
 * enum from fromInt(3).
 */
fun ContinuousCamera.createCameraIdentifier() = createCameraIdentifier(deviceId, recordingDeviceType)

//Use this function to create a CameraIdentifier for any of our data models that represent a camera.
fun createCameraIdentifier(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum) = Identifier<String>("$deviceId:${recordingDeviceType.value}", "$deviceId:${RecordingDeviceTypeEnum.fromInt(recordingDeviceType.value)}")

/**
 * The request bundle that deviceId() and recordingDeviceType() read back.
 */
fun createDeviceIdRecordingTypeBundle(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum) = Bundle().apply {
    putInt("KEY_CAMERA_DEVICE_ID", deviceId)
    putInt("KEY_CAMERA_RECORDING_DEVICE_TYPE_VALUE", recordingDeviceType.value)
}

/**
 * Returns -1 only for a null bundle. A bundle without the key gives 0 from getInt.
 */
fun Bundle?.deviceId(): Int {
    return this?.getInt("KEY_CAMERA_DEVICE_ID") ?: -1
}

/**
 * A null bundle passes -1 to fromInt.
 */
fun Bundle?.recordingDeviceType() = RecordingDeviceTypeEnum.fromInt(this?.getInt("KEY_CAMERA_RECORDING_DEVICE_TYPE_VALUE") ?: -1)

/**
 * -1 is the sentinel from deviceId(). An UNKNOWN type also makes the device invalid.
 */
fun Int.isValidDevice(recordingDeviceType: RecordingDeviceTypeEnum): Boolean {
    return this != -1 && recordingDeviceType != RecordingDeviceTypeEnum.UNKNOWN
}

/**
 * Both bounds are inclusive, so a time exactly at an event's start or end is invalid.
 */
fun Long.isValidScrollTime(recordingEvents: ArrayList<ContinuousRecordingEventV2>): Boolean {
    //Scrolling is only valid if it is not within the start and end time of any of our recordings
    return recordingEvents.none { recordingEvent ->
        this <= recordingEvent.computeEndTimeAndGet()
        && this >= recordingEvent.computeStartTimeAndGet()
    }
}

/**
 * Returns the first match, or null if no speed matches.
 */
fun List<SupportedPlaybackSpeedV2>.findSpeed(speed: Int): SupportedPlaybackSpeedV2? {
    return firstOrNull { it.speed == speed }
}
