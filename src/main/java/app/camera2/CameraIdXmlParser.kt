/*
 * Builds a CameraId from the current XML element's "Id" and "UnitId" attributes.
 */
package app.camera2

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class CameraIdXmlParser : AttributeParser<CameraId>() {
    override fun parseElement(parser: XmlPullParser?): CameraId {
        val cameraId = CameraId()
        readFields(cameraId, parser)

        return cameraId
    }

    protected fun readFields(cameraId: CameraId, parser: XmlPullParser?) {
        // -1 is passed to getInteger as the default for both fields.
        cameraId.deviceId = getInteger(parser, "Id", -1).toInt()
        cameraId.unitId = getInteger(parser, "UnitId", -1).toInt()
    }
}
