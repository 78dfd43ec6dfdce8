/*
 * Reads the "oosr" reply element into an OnOffSwitchesResponse. The base parser handles the shared
 * attributes, and this class adds the list of validated switch IDs.
 */
package com.lorvirio.alarmmobile.android.feature.switches.webservices.parser

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.OnOffSwitchesResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

class OnOffSwitchesParser : BaseResponseParser<OnOffSwitchesResponse>() {

    companion object {
        private const val OOSR : String = "oosr"
        private const val VALIDATED_SWITCHES_ID : String = "vsid"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun doParse(parser: XmlPullParser): OnOffSwitchesResponse {
        val response = OnOffSwitchesResponse()
        parseResponse(OOSR, response, parser)
        return response
    }

    @Throws(
        XmlPullParserException::class,
        IOException::class
    )
    override fun parseAttributes(response: OnOffSwitchesResponse, parser: XmlPullParser) {
        // The base attributes are read first, then the switch IDs on the same element.
        super.parseAttributes(response, parser)
        val validatedSwitchesIdsString = parser.getAttributeValue(null, VALIDATED_SWITCHES_ID)
        // A missing or empty attribute leaves validatedSwitchIds as it was.
        if (validatedSwitchesIdsString?.isNotEmpty() == true) {
            // The value is semicolon-separated, so "12; 7" gives [12, 7]. Each piece must parse as
            // an integer, or toInt throws NumberFormatException.
            response.validatedSwitchIds = validatedSwitchesIdsString.split(";").map{ it.trim().toInt() }
        }
    }
}
