/*
 * Builds a BraleRio URL response from the current XML element's attributes. It reads the clip URL
 * from the "cu" attribute after the base attributes are parsed.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.parser

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioUrlResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseBraleRioResponseParser

import org.xmlpull.v1.XmlPullParser

class GetBraleRioUrlResponseParser : BaseBraleRioResponseParser<GetBraleRioUrlResponse>() {

    override fun doParse(parser: XmlPullParser?): GetBraleRioUrlResponse {
        val response = GetBraleRioUrlResponse()
        parseAttributes(response, parser)

        return response
    }

    override fun parseAttributes(response: GetBraleRioUrlResponse?, parser: XmlPullParser?) {
        // The base attributes are filled first, then the clip URL is added on top of them.
        super.parseAttributes(response, parser)
        // When the response is null, only the base call runs.
        response?.let {
            val clipUrl = getString(parser, "cu", "")
            response.clipUrl = clipUrl
        }
    }
}
