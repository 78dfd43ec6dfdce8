/*
 * Parses a list of XML elements tagged "CameraId", handing each to a new CameraIdXmlParser.
 */
package app.camera2

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class CameraIdParser : XmlListParser<CameraId>() {
    override fun getTagName(): String {
        return "CameraId"
    }

    override fun parseItem(parser: XmlPullParser?): CameraId {
        return CameraIdXmlParser().parse(parser)
    }
}
