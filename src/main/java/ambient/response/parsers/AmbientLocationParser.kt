/*
 * Reads a device's location tile, the "lt" child in AmbientCareDetailsParser, into an
 * AmbientLocationTileItem built only from attributes.
 */
package ambient.response.parsers

import app.ambient4.LocationState
import app.ambient5.AmbientLocationTileItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientLocationParser : AttributeParser<AmbientLocationTileItem>() {

    override fun parseElement(parser: XmlPullParser): AmbientLocationTileItem {
        val locationTileItem = AmbientLocationTileItem()

        readFields(locationTileItem, parser)

        return locationTileItem
    }

    /**
     * When an attribute is missing, status comes from LocationState.fromState(-1). The text fields
     * get empty strings, latitude and longitude get 0.0, zoomLevel gets 2.5 and located gets
     * false. updatedAt is stored as text and is not parsed as a date.
     */
    protected fun readFields(response: AmbientLocationTileItem, parser: XmlPullParser) {
        response.status = LocationState.fromState(getBoxedInteger(parser, "ls", -1))
        response.name = getStringAttributeDefault(parser, "lss", "")
        response.address = getStringAttributeDefault(parser, "lfn", "")
        response.subtitle = getStringAttributeDefault(parser, "lrt", "")
        response.updatedAt = getStringAttributeDefault(parser, "lrtat", "")
        response.latitude = getBoxedDouble(parser, "mcla", 0.0)
        response.longitude = getBoxedDouble(parser, "mclo", 0.0)
        response.zoomLevel = getBoxedDouble(parser, "la", 2.5)
        response.located = getBoxedBoolean(parser, "ipfa", false)
    }

    companion object
}
