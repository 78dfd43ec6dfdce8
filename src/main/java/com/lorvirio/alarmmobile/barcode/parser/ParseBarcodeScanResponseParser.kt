/*
 * Builds a ParseBarcodeScanResponse from XML by stepping from tag to tag, starting at the parser's
 * current element and stopping at the end tag on that same depth. The outer "pbr" tag is skipped.
 * Each "pb" element is handed to ParseBarcodeScanListParser, and its result becomes the response's
 * list. Tags with any other name are passed over.
 */
package com.lorvirio.alarmmobile.barcode.parser

import com.lorvirio.alarmmobilebarcode.parser.ParseBarcodeScanListParser
import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class ParseBarcodeScanResponseParser : BaseParser<ParseBarcodeScanResponse>() {
    override fun doParse(parser: XmlPullParser?): ParseBarcodeScanResponse {
        val response = ParseBarcodeScanResponse()
        // The depth is recorded here so that end tags of nested elements, which sit deeper, do not
        // end the loop.
        val startDepth = parser?.depth
        while (true) {
            if (parser != null && parser.eventType == XmlPullParser.START_TAG) {
                when (val nodeName = parser.name) {
                    "pbr" -> {
                        /* This is the outer node, do nothing */
                    }
                    else -> {
                        parseInnerNode(nodeName, response, parser)
                    }
                }
            } else if (parser != null && parser.eventType == XmlPullParser.END_TAG && parser.depth == startDepth) {
                return response
            }
            parser?.nextTag()
        }
    }

    private fun parseInnerNode(
        nodeName: String,
        response: ParseBarcodeScanResponse,
        parser: XmlPullParser
    ) {
        when (nodeName) {
            "pb" -> {
                val barcodeScanList = ParseBarcodeScanListParser().parse(parser)
                // A second "pb" element replaces the list set by an earlier one.
                response.barcodeScanList = barcodeScanList
            }
        }
    }
}
