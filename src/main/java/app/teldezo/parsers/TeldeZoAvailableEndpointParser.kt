/*
 * Parses an available endpoint element into an object holding its token version and routing items,
 * handing the list to TeldeZoRoutingItemListParser on the same parser.
 */
package app.teldezo.parsers

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import org.xmlpull.v1.XmlPullParser

class TeldeZoAvailableEndpointParser() : AttributeParser<TeldeZoAvailableEndpointObject?>() {

    override fun parseElement(parser: XmlPullParser): TeldeZoAvailableEndpointObject {
        val obj = TeldeZoAvailableEndpointObject()

        this.parseFields(obj, parser)
        return obj
    }

    protected fun parseFields(
        response: TeldeZoAvailableEndpointObject,
        parser: XmlPullParser?
    ) {
        // A missing tv value leaves tokenVersion empty; it is read before the nested list parse
        // uses the parser.
        val tokenVersion = getString(parser, TV, "")
        response.tokenVersion = tokenVersion
        response.availableApis =
            TeldeZoRoutingItemListParser().parse(parser)
    }

    companion object {
        private const val TV = "tv"
    }
}
