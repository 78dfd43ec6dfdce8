/*
 * Parses the acres response. doParse gives the inherited parseResponse the root element name, and
 * parseInnerNode handles the child nodes. An acr child is parsed by AmbientGartaNiaItemParser into
 * the response's gartaNia field, and every other child is passed to the base class.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.parser

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import app.ambient.parser.AmbientGartaNiaItemParser
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser

import org.xmlpull.v1.XmlPullParser

class GetAmbientGartaNiaEventsSummaryParser : BaseResponseParser<GetAmbientGartaNiaEventsSummaryResponse>() {

    companion object {
        const val ELEMENT_ACR_RES = "acres"
        const val ELEMENT_ACR = "acr"
    }

    override fun doParse(parser: XmlPullParser): GetAmbientGartaNiaEventsSummaryResponse {
        val response = GetAmbientGartaNiaEventsSummaryResponse()
        parseResponse(ELEMENT_ACR_RES, response, parser)
        return response
    }

    override fun parseInnerNode(name: String?, response: GetAmbientGartaNiaEventsSummaryResponse?, parser: XmlPullParser?) {
        when {
            // The match uses the parser's current tag name, not the name argument. If the response
            // holds several acr elements, each one overwrites gartaNia, so only the last is kept.
            parser?.name == ELEMENT_ACR -> response?.gartaNia = AmbientGartaNiaItemParser().parse(parser)
            else -> super.parseInnerNode(name, response, parser)
        }
    }
}
