/*
 * Parses a "gafr" element into an ItemsState; a "gfl" child is read as a GeoFenceInfoParser list
 * and passed to updateItems, while every other child goes to the inherited handler.
 */
package app.nordevio.xml

import app.fence.parse.ItemsState
import app.facility.webservice.BaseResponseParser
import org.xmlpull.v1.XmlPullParser

class GetGeoFenceResponseParser : BaseResponseParser<ItemsState>() {

    override fun parseElement(parser: XmlPullParser): ItemsState =
        ItemsState().also { parseElements("gafr", it, parser) }

    override fun parseChildElement(name: String, `object`: ItemsState, parser: XmlPullParser) {
        if (name == "gfl") {
            `object`.updateItems(GeoFenceInfoParser().parseList(parser))
        } else {
            super.parseChildElement(name, `object`, parser)
        }
    }
}
