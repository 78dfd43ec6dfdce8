/*
 * Pairs a channel string with a CameraListItem and exposes selected camera fields through getters
 * that read the private camera. Two items are equal only when the channel and the camera are both
 * equal, so the camera's own equals decides the second part.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum

class SVRAssociatedCameraListItem(
    val channel: String,
    private val camera : CameraListItem
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SVRAssociatedCameraListItem) return false

        if (channel != other.channel) return false
        if (camera != other.camera) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + camera.hashCode()
        return result
    }

    override fun toString(): String {
        return "SVRAssociatedCameraListItem(channel=$channel, camera=$camera)"
    }

    fun getDirectEndpoint(): String = camera.directEndpoint

    fun getVpnEndpoint(): String = camera.vpnEndpoint

    fun getRtspDirectEndpoint(): String = camera.rtspDirectEndpoint

    fun getVpnRtspEndpoint(): String = camera.vpnRtspEndpoint

    fun getCameraDescription(): String = camera.cameraDescription

    /**
     * The id is the camera's deviceId, not a separate value.
     */
    fun getId(): Int = camera.deviceId

    fun getMacAddress(): String = camera.macAddress

    fun getStreamProtocol(): StreamProtocolEnum = camera.streamProtocol

    fun getShouldDisplayTimestamp(): Boolean = camera.shouldDisplayTimestamp

}
