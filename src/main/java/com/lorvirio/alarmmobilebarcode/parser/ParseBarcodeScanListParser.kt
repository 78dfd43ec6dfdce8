/*
 * Parses a list of ParseBarcodeScanItem, handing each element named "kvp" to a new
 * ParseBarcodeScanListItemParser.
 */
package com.lorvirio.alarmmobilebarcode.parser

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser
import org.xmlpull.v1.XmlPullParser

class ParseBarcodeScanListParser : ArrayListParser<ParseBarcodeScanItem>() {

    override fun getListElementName(): String {
        return "kvp"
    }

    override fun doParseListElement(parser: XmlPullParser?): ParseBarcodeScanItem {
        return ParseBarcodeScanListItemParser().parse(parser)
    }
}
