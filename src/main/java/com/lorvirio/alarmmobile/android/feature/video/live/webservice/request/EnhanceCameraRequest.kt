package com.lorvirio.alarmmobile.android.feature.video.live.webservice.request

import app.webservice.request.DeviceRequest
import camera.xml.EnhanceCameraParser
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.EnhanceCameraResponse
import com.lorvirio.alarmmobile.android.util.FloatTriplet
import org.xmlpull.v1.XmlPullParser

/**
 * Asks the camera (by device id) for its enhanced-mode stream around the given point and zoom
 * (x, y, scale).
 */
class EnhanceCameraRequest(customerId: Int, cameraId: Int, val position: FloatTriplet) :
    DeviceRequest<EnhanceCameraResponse>(customerId, cameraId) {

    init {
        addParameter("X", position.first.toString())
        addParameter("Y", position.second.toString())
        addParameter("Scale", position.third.toString())
    }

    override fun getActionName(): String = "EnhanceCamera"

    override fun parseXml(parser: XmlPullParser): EnhanceCameraResponse = EnhanceCameraParser().parse(parser)
}
