/*
 * Builds one GeoFenceItem from the attributes of the element the parser is positioned on.
 * parseElement creates the item and leaves all reading to the overridable parseAttributes, which
 * never advances the parser.
 */
package app.facility.webservice

import app.geofence.GeoFenceItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

open class FacilityResponseParser : AttributeParser<GeoFenceItem>() {

    override fun parseElement(parser: XmlPullParser): GeoFenceItem {
        val item = GeoFenceItem()
        parseAttributes(item, parser)
        return item
    }

    protected open fun parseAttributes(item: GeoFenceItem, parser: XmlPullParser) {
        val customerId: String? = parser.getAttributeValue(null, "fi")
        item.fenceId = customerId!!.toLong()
        val systemName: String = parser.getAttributeValue(null, "fn")
        item.fenceName = systemName

        val centerLatitude: String? = parser.getAttributeValue(null, "clat")
        item.centerLatitude = centerLatitude!!.toDouble()
        val centerLongitude: String? = parser.getAttributeValue(null, "clong")
        item.centerLongitude = centerLongitude!!.toDouble()
        val insideRadiusMeters: String? = parser.getAttributeValue(null, "ir")
        item.insideRadiusMeters = insideRadiusMeters!!.toInt()
        val outsideRadiusMeters: String? = parser.getAttributeValue(null, "or")
        item.outsideRadiusMeters = outsideRadiusMeters!!.toInt()
        val fenceType: String? = parser.getAttributeValue(null, "ft")
        item.fenceType = fenceType!!.toInt()
    }
}
