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

    // No file gives this request's action name, nor the names the point and zoom go under, so
    // none is made up: sending it fails plainly.
    override fun getActionName(): String =
        throw UnsupportedOperationException("EnhanceCameraRequest's action name is given by no file")

    override fun parseXml(parser: XmlPullParser): EnhanceCameraResponse = EnhanceCameraParser().parse(parser)
}
