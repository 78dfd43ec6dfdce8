package com.lorvirio.alarmmobile.android.webservice.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import org.xmlpull.v1.XmlPullParser

/**
 * Asks a camera (by MAC address, posted as the camera requests post it) to stream at the given
 * resolution and stream type; the live video screens queue it before starting an RTSP stream. The
 * reply carries no data.
 */
class SetCameraResolutionRequest(
    customerId: Int,
    macAddress: String,
    val resolution: Int,
    val streamType: Int,
) : BaseCameraRequest<BaseMwsResponse>(customerId, macAddress) {

    init {
        addParameter("Resolution", resolution.toString())
        addParameter("StreamType", streamType.toString())
    }

    override fun getActionName(): String = "SetCameraResolution"

    override fun parseXml(parser: XmlPullParser): BaseMwsResponse = BaseMwsResponse()
}
