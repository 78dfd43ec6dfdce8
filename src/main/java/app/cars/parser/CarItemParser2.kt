/*
 * Builds a CarItem from an XML element whose tag equals listItemName, reading the element's own
 * attributes first and then the child tags nested inside it. parseElement walks events from the
 * current position and advances with nextTag. It hands each child start tag to parseChild, where
 * known names go to their own list or location parser. It returns once an end tag appears at the
 * depth where it started. The item tag must be seen before any child tag, because every child is
 * attached to the CarItem created from that tag.
 */
package app.cars.parser

import app.car.AlarmState
import app.car.PowerState
import app.nordevio.xml.GeoFenceInfoParser
import app.units.UnitConverter
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class CarItemParser2(private val listItemName: String) : AttributeParser<CarItem>() {
    override fun parseElement(parser: XmlPullParser): CarItem {
        // The starting depth is kept so that end tags of nested children, which sit deeper, do not
        // end the loop.
        val rootDepth = parser.depth
        // lateinit means a child tag that arrives before the item tag, or a closing end tag with
        // no item tag before it, throws UninitializedPropertyAccessException when response is
        // read.
        lateinit var response: CarItem

        // Reads tags until the end tag at the depth this parser started on.
        while (true) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    val name = parser.name
                    if (name == listItemName) {
                        // Missing ids fall back to 0 and a missing name to an empty string.
                        val carId = getInteger(parser, "did", 0)
                        val unitId = getInteger(parser, "cid", 0)
                        val carName = getString(parser, "n", "")
                        response = CarItem(carId, unitId, carName)
                        parseAttributes(response, parser)
                    } else {
                        // Names parseChild does not know are ignored, and the loop keeps walking
                        // inside them.
                        parseChild(response, parser, name)
                    }
                }
                XmlPullParser.END_TAG -> {
                    // In XmlPullParser an end tag reports the same depth as its start tag, so this
                    // matches only the closing tag of the element parsing began on.
                    if (parser.depth == rootDepth) {
                        return response
                    }
                }
            }

            // nextTag skips whitespace-only text but throws XmlPullParserException on other text
            // between tags.
            parser.nextTag()
        }
    }

    /**
     * Each known tag name maps to exactly one sub-parser and one CarItem property; any other name
     * leaves the item unchanged.
     */
    private fun parseChild(response: CarItem, parser: XmlPullParser, name: String) {
        when (name) {
            "gfflkl" -> {
                val listParser = GeoFenceInfoParser()
                val result = listParser.parse(parser)
                response.geoFencesForLastKnownLocation = result
            }
            "il" -> {
                val listParser = TaggedTripParser("cii")
                val result = listParser.parse(parser)
                response.issuesList = result
            }
            "dil" -> {
                val listParser = EntryListParser()
                val result = listParser.parse(parser)
                response.documentIssueItems = result
            }
            "lkl" -> {
                val locationParser = LocationParser()
                response.lastKnownLocation = locationParser.parse(parser)
            }
            "mdil" -> {
                val listParser = GroupListParser()
                val result = listParser.parse(parser)
                response.maintenanceDueItems = result
            }
        }
    }

    /**
     * Reads every flat attribute of the item tag, so it must run while the parser is still on that
     * start tag; absent attributes become 0, false or an empty string.
     */
    protected fun parseAttributes(response: CarItem, parser: XmlPullParser) {
        response.setEngineStatusDate(getString(parser, "esd", ""))
        response.supportsFuelLevel = getBoolean(parser, "sfl", false)
        response.needsStatusUpdate = getBoolean(parser, "nsu", false)
        response.fuelLevel = getInteger(parser, "fl", 0)
        response.batteryVoltage = getDouble(parser, "bv", 0.0)
        response.odometerReading = getInteger(parser, "odr", 0)
        // Derived from the raw reading assigned just above, so it has to stay after that line.
        response.odometerReadingConverted = UnitConverter.convertDistance(response.odometerReading, 1)
        response.hasLowBattery = getBoolean(parser, "lb", false)

        // A missing arming attribute becomes 1 before it is converted to an AlarmState.
        val armingValue = getInteger(parser, "as", 1)
        response.armingState = AlarmState.fromValue(armingValue)
        response.supportsArmingState = getBoolean(parser, "sas", false)
        response.setLastArmingStateChangeUtc(getString(parser, "lascu", ""))
        // A missing engine attribute falls back to the numeric value of PowerState.OFF.
        response.engineState = PowerState.fromValue(getInteger(parser, "es", PowerState.OFF.getValue()))
    }
}
