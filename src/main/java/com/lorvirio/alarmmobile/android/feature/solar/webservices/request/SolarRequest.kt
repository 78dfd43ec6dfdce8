/*
 * Defines the session request for the "SOLAR" action, whose XML reply is turned into a
 * SolarResponse by SolarResponseParser.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.request

import com.lorvirio.alarmmobile.android.feature.solar.webservices.parser.SolarResponseParser
import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarResponse
import teldezo.request.BaseSessionRequest

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

open class SolarRequest(id: Int) : BaseSessionRequest<SolarResponse>(id) {
    override fun getActionName() = "SOLAR"

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): SolarResponse {
        // A new parser is made on every call, so no parsing state carries over from one response
        // to the next.
        val solarResponseParser = SolarResponseParser()
        return solarResponseParser.parse(parser)
    }
}
