/*
 * Describes a camera as a SpinnerCamera that also carries a device id, stream protocol and
 * recording device type. Its own equals, hashCode and toString compare, hash and print all five
 * values.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum

/**
 * macAddress and name are overridden as constructor properties and also passed to the
 * SpinnerCamera constructor.
 */
class ContinuousCamera(
        override val macAddress: String,
        override val name: String,
        val deviceId: Int,
        val streamProtocol: StreamProtocolEnum,
        val recordingDeviceType: RecordingDeviceTypeEnum
) : SpinnerCamera(macAddress, name) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the other object to be a ContinuousCamera, so from this side a SpinnerCamera of
        // another class with the same MAC address and name is not equal.
        if (other !is ContinuousCamera) return false

        if (macAddress != other.macAddress) return false
        if (name != other.name) return false
        if (deviceId != other.deviceId) return false
        if (streamProtocol != other.streamProtocol) return false
        if (recordingDeviceType != other.recordingDeviceType) return false

        return true
    }

    /**
     * Uses the same five values as equals, so equal cameras hash alike.
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + streamProtocol.hashCode()
        result = 31 * result + recordingDeviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContinuousCamera(macAddress=$macAddress, name=$name, deviceId=$deviceId, streamProtocol=$streamProtocol, recordingDeviceType=$recordingDeviceType)"
    }
}
