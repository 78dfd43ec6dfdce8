package app.webservice.parser

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * XmlListParser implementation responsible for parsing a list of CameraGroup elements.
 */
class CameraGroupParser : XmlListParser<CameraGroupItem>() {

    override fun getTagName(): String = "CameraGroup"

    /**
     * Each CameraGroup element, including its CameraIds child, is read by a fresh item parser.
     */
    override fun parseItem(parser: XmlPullParser): CameraGroupItem = CameraGroupItemParser().parse(parser)
}
