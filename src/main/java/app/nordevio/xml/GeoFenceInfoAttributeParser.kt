/*
 * Adds the integer "ci" attribute as customerId to the inherited GeoFenceItem attribute parsing.
 */
package app.nordevio.xml

import app.facility.webservice.FacilityResponseParser
import app.geofence.GeoFenceItem
import org.xmlpull.v1.XmlPullParser

class GeoFenceInfoAttributeParser : FacilityResponseParser() {

    override fun parseAttributes(`object`: GeoFenceItem, parser: XmlPullParser) {
        super.parseAttributes(`object`, parser)

        val customerIdString = parser.getAttributeValue(null, "ci")
        // parseInt throws NumberFormatException if "ci" is missing or is not a decimal integer.
        val customerId = Integer.parseInt(customerIdString)
        `object`.customerId = customerId
    }
}
