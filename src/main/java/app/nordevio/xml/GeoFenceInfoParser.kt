/*
 * Supplies the "gfi" tag name to XmlListParser and turns each item into a GeoFenceItem through a
 * new GeoFenceInfoAttributeParser.
 */
package app.nordevio.xml

import app.geofence.GeoFenceItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class GeoFenceInfoParser : XmlListParser<GeoFenceItem>() {
    override fun getTagName(): String = "gfi"

    override fun parseItem(parser: XmlPullParser): GeoFenceItem = GeoFenceInfoAttributeParser().parseRoot(parser)
}
