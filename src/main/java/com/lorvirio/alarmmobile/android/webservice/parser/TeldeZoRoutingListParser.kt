/*
 * Reads a list of routing items from XML: the ArrayListParser base looks for elements named "aal"
 * and hands each one to a new TeldeZoRoutingItemParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser

import com.lorvirio.alarmmobile.android.webservice.response.TeldeZoRoutingItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser
import org.xmlpull.v1.XmlPullParser

class TeldeZoRoutingListParser : ArrayListParser<TeldeZoRoutingItem>() {

    override fun getListElementName(): String = API

    override fun doParseListElement(parser: XmlPullParser): TeldeZoRoutingItem {
        return TeldeZoRoutingItemParser().parse(parser)
    }

    companion object {

        private const val API = "aal"
    }
}
