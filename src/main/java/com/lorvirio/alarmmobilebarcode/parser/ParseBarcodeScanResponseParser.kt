/*
 * Reads the XML response for a barcode parse into a ParseBarcodeScanResponse. doParse walks the
 * tags below the parser's starting depth and sends each start tag other than "pbr" to
 * parseInnerNode. A "pb" element there fills the response's item list. Any other tag name is
 * ignored.
 */
package com.lorvirio.alarmmobilebarcode.parser

import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class ParseBarcodeScanResponseParser : BaseParser<ParseBarcodeScanResponse>() {

    override fun doParse(parser: XmlPullParser?): ParseBarcodeScanResponse {
        val response =
            ParseBarcodeScanResponse()
        // The starting depth is saved so that end tags of nested elements don't stop the loop.
        // Only the end tag at this same depth ends it.
        val outerDepth = parser?.depth
        while (parser?.eventType == XmlPullParser.START_TAG
            || parser?.eventType != XmlPullParser.END_TAG
            || parser.depth != outerDepth
        ) {
            if (parser?.eventType == XmlPullParser.START_TAG) {
                val name = parser.name
                if (name != "pbr") {
                    parseInnerNode(name, response, parser)
                }
            } else if (parser?.eventType == XmlPullParser.END_TAG && parser.depth == outerDepth) {
                break
            }
            parser?.nextTag()
        }
        return response
    }

    /* Inner methods */

    private fun parseInnerNode(name: String, response: ParseBarcodeScanResponse, parser: XmlPullParser?) {
        // Names other than "pb" fall through and leave the response unchanged.
        when (name) {
            "pb" ->
                response.barcodeScanList = ParseBarcodeScanListParser().parse(parser)
        }
    }
}
