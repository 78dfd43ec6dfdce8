/*
 * Builds the web request that leaves enhanced mode. Unlike the enhance request, it adds no X, Y or
 * Scale parameters, and the unenhance parser reads the reply.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.request

import app.webservice.request.DeviceRequest
import camera.xml.UnenhanceCameraParser
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.UnenhanceCameraResponse
import org.xmlpull.v1.XmlPullParser

/**
 * Takes the camera (by device id) out of its enhanced-mode stream.
 */
class UnenhanceCameraRequest(customerId: Int, cameraId: Int) :
    DeviceRequest<UnenhanceCameraResponse>(customerId, cameraId) {

    override fun getActionName(): String = "UnenhanceCamera"

    override fun parseXml(parser: XmlPullParser): UnenhanceCameraResponse = UnenhanceCameraParser().parse(parser)
}
