/*
 * Builds a TeldeZoAvailableEndpointObject from the current XML element. The token version comes
 * from the "tv" attribute, and the list of available APIs comes from TeldeZoRoutingItemListParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser

import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import app.teldezo.parsers.TeldeZoRoutingItemListParser
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class TeldeZoAvailableEndpointObjectParser : BaseParser<TeldeZoAvailableEndpointObject>() {

    override fun doParse(parser: XmlPullParser): TeldeZoAvailableEndpointObject {
        val response = TeldeZoAvailableEndpointObject()

        parseAttributes(response, parser)

        return response
    }

    protected fun parseAttributes(response: TeldeZoAvailableEndpointObject, parser: XmlPullParser?) {
        // An absent "tv" gives an empty token version.
        val tokenVersion = getString(parser, "tv", "")
        response.tokenVersion = tokenVersion

        // The same parser is handed on, so the API list is read starting from this element.
        val availableApis = TeldeZoRoutingItemListParser().parse(parser)
        response.availableApis = availableApis
    }
}
