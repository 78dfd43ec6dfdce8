/*
 * Reads the configuration element: its own attributes first, then it walks forward tag by tag,
 * handing any nested "sc" element to CountryListParser for the supported countries. It returns
 * when it reaches this element's own end tag.
 */
package pelrerel.parser

import app.alarm.model.MonitoringType
import app.bravenex.PelreRelConfiguration
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class PelreRelSettingsParser : AttributeParser<PelreRelConfiguration>() {

    override fun parseElement(parser: XmlPullParser): PelreRelConfiguration {
        val response = PelreRelConfiguration()
        parser.run {
            // The start tag's depth lets the loop tell this element's end tag apart from the end
            // tags of nested elements.
            val startTagDepth = depth
            // Attributes must be read now, while the parser sits on this start tag; after nextTag
            // they would belong to another element.
            readFields(response, parser)
            while (true) {
                val currentEventType = eventType
                if (currentEventType == XmlPullParser.START_TAG) {
                    if (name == "sc") {
                        // parse supported country data
                        response.supportedCountries = CountryListParser().parseList(parser)
                    }
                } else if (currentEventType == XmlPullParser.END_TAG
                    && depth == startTagDepth
                ) {
                    // pull parser is at this item's end tag
                    return response
                }
                // nextTag moves to the next start or end tag, skipping whitespace between them.
                nextTag()
            }
        }
    }

    protected fun readFields(response: PelreRelConfiguration, parser: XmlPullParser) {
        response.apply {
            availableSubscriptionNumber = getBoxedInteger(parser, "asn", 0)
            // A missing mst falls back to the NOT_SET id before conversion.
            monitoringStationType =
                MonitoringType.fromId(getBoxedInteger(parser, "mst", MonitoringType.NOT_SET.id))
        }
    }
}
