/*
 * Collects IntercomAssociatedCameraItem elements into a list, handing each to a new
 * IntercomAssociatedCameraItemParser, which reads only its CameraId attribute and falls back to
 * -1.
 */
package app.webservice.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import intercom2.IntercomAssociatedCameraItem
import org.xmlpull.v1.XmlPullParser

/**
 * XmlListParser implementation responsible for parsing a list of IntercomAssociatedCameraItem elements.
 */
class IntercomAssociatedCameraParser : XmlListParser<IntercomAssociatedCameraItem>() {

    override fun getTagName(): String = "IntercomAssociatedCameraItem"

    override fun parseItem(parser: XmlPullParser): IntercomAssociatedCameraItem =
        IntercomAssociatedCameraItemParser().parse(parser)
}
